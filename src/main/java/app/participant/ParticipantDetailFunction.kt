/*
 * Maps a value for ParticipantDetailViewModel in one of seven ways, chosen by caseIndex. Cases 0
 * and 1 may start a background sync, keep its handle on the view model, and return a source built
 * from stored splits or multisport stats. Case 2 picks repeated polling or a single collection
 * based on race state. Cases 3 and 4 look up passings or the race by raceId. Case 5 builds passing
 * info for the next timing loop, and the last case decides whether the participant can be
 * followed.
 */
package app.participant

import androidx.lifecycle.Y_2
import androidx.lifecycle.s0_2
import app.callbacks.DispatchFunction
import app.event.ui.ParticipantStats
import Id.survey.DatabaseCallable
import app.tracking.ParticipantPassingInfo
import app.util.Quadruple
import kotlin.coroutines.EmptyCoroutineContext
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.TimingLoop
import app.coroutine2.y_2

class ParticipantDetailFunction(
    private val viewModel: ParticipantDetailViewModel,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val participant = value as Participant?
                val raceState = participant?.state?.raceState
                // A sync starts only when the race state is known and is not BEFORE, but stored
                // splits are returned in every case.
                if (raceState != null && raceState != RaceState.BEFORE) {
                    val participantId = viewModel.navArgs.participantId
                    // Any earlier handle gets g(null) before it is overwritten, so the view model
                    // holds only the newest one.
                    viewModel.pendingProfile?.g(null)
                    viewModel.pendingProfile =
                        y_2.A(s0_2.m(viewModel), null, null, {
                            SyncParticipantDataCoroutine(viewModel, participantId)
                        })
                }
                return s0_2.o(
                    viewModel.participantsRepository.getStoredSplits(viewModel.navArgs.participantId),
                    DispatchFunction(25)
                )
            }
            1 -> {
                val participant = value as Participant?
                if (participant?.race?.sport?.isMultiSport == true) {
                    val participantId = viewModel.navArgs.participantId
                    viewModel.pendingLiveRace?.g(null)
                    viewModel.pendingLiveRace =
                        y_2.A(s0_2.m(viewModel), null, null, {
                            SyncRaceDataCoroutine(viewModel, participantId)
                        })
                }
                val repository =
                    viewModel.participantsRepository
                val participantId =
                    viewModel.navArgs.participantId
                val participantMultiSportStatsDao =
                    repository.participantMultiSportStatsDao
                val query =
                    J2.h_2
                        .a(
                            1,
                            "SELECT * FROM participant_multisport_stats WHERE participantId=? LIMIT 1"
                        )
                query.y(1, participantId)
                // The call is keyed to the participant_multisport_stats table, and its query binds
                // participantId to its single placeholder.
                val boundCall = participantMultiSportStatsDao.database.e.b(
                    arrayOf("participant_multisport_stats"),
                    false,
                    DatabaseCallable(app.data.db2.RaceRepository(participantMultiSportStatsDao.db), query, 26)
                )
                // Binder case 0 pairs the stats with the race state of the participant passed in
                // now, not a later one.
                return s0_2.o(boundCall, ParticipantDetailBinder2(participant, 0))
            }
            2 -> {
                // A null participant or state yields Y_2 holding null, DURING runs
                // ParticipantPollingCoroutine, and any other state, BEFORE included, runs
                // ProfileStateCollector.
                return when ((value as Participant?)?.state?.raceState) {
                    null -> Y_2<Any?>(null)
                    RaceState.DURING -> s0_2.n(EmptyCoroutineContext) {
                        ParticipantPollingCoroutine(viewModel)
                    }
                    else -> s0_2.n(EmptyCoroutineContext) {
                        ProfileStateCollector(viewModel)
                    }
                }
            }
            // When there is no participant, the lookup uses raceId -1.
            3 -> viewModel.livePassingRepository.getLivePassings(
                (value as Participant?)?.raceId ?: -1L
            )
            4 -> viewModel.raceRepository.getRace(
                (value as Participant?)?.raceId ?: -1L
            )
            5 -> {
                val (racePassingsLive, participant, detailsLive, race) =
                    value as Quadruple<List<LivePassing>?, Participant?, ParticipantStats?, Race?>
                val lastPassing = if (!racePassingsLive.isNullOrEmpty()) {
                    // This is the last matching passing in list order, and it is null when the
                    // list is empty or null, nothing matches, or participant is null.
                    racePassingsLive.lastOrNull {
                        participant != null && it.participant.id == participant.id
                    }
                } else null
                // The timing loop after the one of the participant's latest passing
                val nextLoop: TimingLoop? = if (lastPassing != null) {
                    val loops = race?.timingLoops ?: emptyList()
                    if (loops.isNotEmpty()) {
                        val currentIdx = loops.indexOfFirst { it.id == lastPassing.timingLoop.id }
                        // If the passing's loop is absent, indexOfFirst gives -1, so the first
                        // loop is chosen. With 3 loops, current index 0 gives loop 1, while index
                        // 2 stays at 2.
                        loops[(currentIdx + 1).coerceAtMost(loops.lastIndex)]
                    } else null
                } else null
                // With no next loop, geofence defaults to false and distance to 0.0.
                if (participant == null) {
                    null
                } else {
                    ParticipantPassingInfo(
                        participant,
                        detailsLive,
                        nextLoop?.isGeofence ?: false,
                        nextLoop?.distance ?: 0.0
                    )
                }
            }
            else -> {
                val (profile, participant) = value as Pair<Profile?, Participant?>
                val ownParticipant = profile?.participant

                (ownParticipant == null || viewModel.participantId != ownParticipant.id) &&
                        participant?.isFollowable != false
            }
        }
    }
}
