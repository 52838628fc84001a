/*
 * Maps one input to an output chosen by kind. Kinds 0, 1 and 4, and any other kind, turn a race id
 * into a repository observation. Kind 2 decides whether GPS tracking data exists for a profile and
 * race, and kind 3 joins participants with their latest passing. Kind 4 also clears the selected
 * POI and launches a delayed fetch on the view model's scope before it observes the race, and kind
 * 3 reads the owner's current live race for its timing loops.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.global.Feature

class LivePassingMapper(
    private val owner: RaceDetailViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * The input's type depends on kind, so an argument of the wrong type fails its cast with a
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> owner.participantsRepository.observeParticipantsByRace(arg as Long)
        1 -> owner.livePassingRepository.observeLivePassings(arg as Long)
        2 -> {
            val pair = arg as Pair<Profile?, Race?>
            val profile = pair.first
            val race = pair.second

            var data: GpsTrackingData? = null
            // The result stays null unless GPS tracking is enabled, the profile's participant is
            // registered to this race, the race is not in state AFTER and the race has tracking
            // enabled.
            if (profile?.participant != null && race != null && Feature.GPS_TRACKING.isEnabled()) {
                val my = profile.participant
                if (my != null) {
                    if (my.raceId == race.id) {
                        if (race.state != RaceState.AFTER && race.trackingEnabled) {
                            data = GpsTrackingData(my.id, race.id)
                        }
                    }
                }
            }
            data
        }
        3 -> {
            val pair = arg as Pair<List<Participant>?, TrackingData?>
            val participants = pair.first ?: emptyList()
            val passings = pair.second?.passings ?: emptyList()

            val results = ArrayList<ParticipantPassingInfo>(participants.size)

            for (participant in participants) {
                // findLast takes the last match in list order. A participant with no passing gets
                // action false and distance 0.0.
                val lastPassing = passings.findLast { it.participant.id == participant.id }

                // The loop after the last passed one, or the last loop of the race
                val nextLoop = if (lastPassing != null) {
                    val loops = owner.raceLive.value?.timingLoops ?: emptyList()
                    if (loops.isNotEmpty()) {
                        val index = loops.indexOfFirst { it.id == lastPassing.timingLoop.id }
                        // Example with loops A, B, C: a last passing at B (index 1) gives C. A
                        // passing at C gives index 3, which is clamped to 2, so C again. A loop id
                        // that is not found gives -1 + 1 = 0, which is the first loop.
                        val safeIndex = (index + 1).let { if (it > loops.lastIndex) loops.lastIndex else it }
                        loops[safeIndex]
                    } else {
                        null
                    }
                } else {
                    null
                }

                results.add(
                    ParticipantPassingInfo(
                        participant = participant,
                        lastPassing = lastPassing,
                        action = nextLoop?.hasAction ?: false,
                        distance = nextLoop?.distance ?: 0.0
                    )
                )
            }
            results
        }
        4 -> {
            owner.selectPoi(null)
            owner.viewModelScope.launch(block = DelayedFetchCoroutine(owner, arg as Long))
            owner.raceRepository.observeRace(arg as Long)
        }
        else -> {
            val raceLive = owner.raceRepository
            val flow = raceLive.observeRaceLive(arg as Long)
            androidx.lifecycle.s0_2.o(flow, PresetMapper(1))
        }
    }
}
