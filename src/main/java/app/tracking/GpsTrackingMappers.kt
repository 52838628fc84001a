package app.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.livedata.Quadruple
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Race

/**
 * The transforms of [viewModel]'s LiveData chains, picked by [kind]: 0 the race of a race id, 1 the
 * participant of a participant id (both LiveData, for switchMap; an id of -1 or null gives null),
 * 2 the tracking state of the latest load flag, participant, race and live-track flag.
 */
class GpsTrackingMappers<R>(
    private val viewModel: GpsTrackingViewModel,
    private val kind: Int,
) : (Any?) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): R = when (kind) {
        0 -> {
            val raceId = (value as Number?)?.toLong() ?: -1L
            if (raceId == -1L) MutableLiveData<Race?>(null) else viewModel.raceRepository.observeRace(raceId)
        }
        1 -> {
            val participantId = (value as Number?)?.toLong() ?: -1L
            if (participantId == -1L) {
                MutableLiveData<Participant?>(null)
            } else {
                // Fetched from the server and stored; a failed fetch gives null.
                viewModel.participantsRepository.getParticipantAsync(participantId).map { it.data }
            }
        }
        else -> trackingState(value as Quadruple<*, *, *, *>)
    } as R

    /**
     * Nothing is offered while a load runs or the participant or race is unknown. Before the start
     * the race counts down; during the race the participant is tracked (GPS on when the live track
     * runs or the participant has it on), paused or finished as its state says.
     */
    private fun trackingState(values: Quadruple<*, *, *, *>): TrackingFilterState {
        val loading = values.first as Boolean?
        val participant = values.second as Participant?
        val race = values.third as Race?
        val trackActive = values.fourth as Boolean?
        if (loading == true || participant == null || race == null) return DefaultTrackingFilter.INSTANCE
        val gpsEnabled = trackActive == true || participant.gpsEnabled == true
        return when (participant.state) {
            ParticipantState.BEFORE, ParticipantState.DID_NOT_START -> InitialStatus(race)
            ParticipantState.DURING, ParticipantState.RESUMED -> StartedState(participant, gpsEnabled)
            ParticipantState.PAUSED -> PausedState(participant, gpsEnabled)
            ParticipantState.AFTER, ParticipantState.FINISHED, ParticipantState.DID_NOT_FINISH,
            ParticipantState.DISQUALIFIED -> FinishedStatus(participant)
        }.also { state ->
            // livemap: the state's timer job (TrackingStateCollector) replaces the last one, as the
            // first-commit state selector does.
            viewModel.locationJob?.cancel(null)
            viewModel.locationJob = null
            @Suppress("UNCHECKED_CAST")
            viewModel.viewModelScope.launch(block = TrackingStateCollector(state, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }
}
