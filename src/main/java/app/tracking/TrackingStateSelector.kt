/*
 * Maps one input to an output chosen by kind. Kinds 0 and 1 observe a race or a participant by id,
 * and any other kind turns a quadruple of override flag, participant, race and timeline entity
 * into a tracking state. When a participant state is chosen, it also publishes whether to show the
 * GPS popup, cancels the owner's location job and launches ApplyTrackingStateCoroutine with the
 * new state. These side effects run on every evaluation that reaches that branch.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import jg.AppPreferences
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ParticipantState
import app.event.ui.EventTimelineEntity
import tuple.Quadruple

class TrackingStateSelector(
    private val owner: GpsTrackingViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> owner.raceRepository.observeRace(arg as Long)
        1 -> owner.participantsRepository.observeParticipant(arg as Long)
        else -> {
            val quadruple = arg as Quadruple<Boolean?, Participant?, Race?, EventTimelineEntity?>
            val isOverride = quadruple.first
            val participant = quadruple.second
            val race = quadruple.third
            val entity = quadruple.fourth

            // The order of checks matters. A missing participant or race yields
            // DefaultTrackingFilter.INSTANCE even when the override flag is true. The override
            // yields ContentState and skips all the side effects below.
            val state = when {
                participant == null || race == null -> DefaultTrackingFilter.INSTANCE
                isOverride == true -> ContentState
                else -> {
                    // Example: BEFORE with an entity in Started gives StartedState with true.
                    // BEFORE without an entity gives NotStartedState. DURING without an entity
                    // gives StartedState with false, and PAUSED without an entity gives
                    // PausedState with false.
                    val selected = when (participant.state) {
                        ParticipantState.BEFORE -> if (entity != null) {
                            StartedState(participant, entity.state == GpsSessionState.Started)
                        } else {
                            NotStartedState(race)
                        }
                        ParticipantState.DURING, ParticipantState.RESUMED -> {
                            StartedState(participant, entity != null && entity.state == GpsSessionState.Started)
                        }
                        ParticipantState.PAUSED -> PausedState(participant, entity != null && entity.state == GpsSessionState.Started)
                        ParticipantState.AFTER, ParticipantState.FINISHED -> FinishedState(participant)
                        else -> NotStartedState(race)
                    }

                    if (selected is StartedState) {
                        var value = owner.trackingSignal
                        var showGpsPopup = false
                        if (!selected.gpsEnabled) {
                            // The GPS popup stays hidden until the stored time has passed
                            val disabledPopupTime = ZonedDateTime.ofInstant(
                                Instant.ofEpochMilli(
                                    AppPreferences.defaultPreferences.getLong("disabled_gps_popup_time", 0L),
                                ),
                                ZoneId.systemDefault(),
                            )
                            // When nothing is stored, the default 0 maps to the epoch, so the
                            // check is true and the popup shows.
                            showGpsPopup = ZonedDateTime.now().isAfter(disabledPopupTime)
                        }
                        // The popup flag is published only for StartedState, and it stays false
                        // whenever GPS is enabled.
                        value.publish(showGpsPopup)
                    }

                    // The previous location job is cancelled and cleared before the coroutine for
                    // the new state is launched.
                    val job = owner.locationJob
                    job?.cancel(null)
                    owner.locationJob = null

                    owner.viewModelScope.launch(block = ApplyTrackingStateCoroutine(selected, owner))

                    selected
                }
            }

            state
        }
    }
}
