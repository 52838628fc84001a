package app.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/**
 * The transforms of [viewModel]'s LiveData chains, picked by [kind]: 0 the race of a race id, 1 the
 * participant of a participant id (both LiveData, for switchMap; an id of -1 or null gives null).
 * The tracking state is TrackingStateSelector's (kind 2).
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
        else -> {
            val participantId = (value as Number?)?.toLong() ?: -1L
            if (participantId == -1L) {
                MutableLiveData<Participant?>(null)
            } else {
                // Fetched from the server and stored; a failed fetch gives null.
                viewModel.participantsRepository.getParticipantAsync(participantId).map { it.data }
            }
        }
    } as R
}
