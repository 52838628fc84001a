package profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.refresh.ParticipantRepository
import nu.veldezo.event_core.data.model.Participant

/**
 * The profile state that the screens of one activity share: the race the user picked
 * ([selectedRaceId]) and the participants the user follows ([favoriteParticipants]).
 */
class ProfileViewModel(participantRepository: ParticipantRepository) : ViewModel() {

    private val raceId = MutableLiveData<Int>()

    /** The id of the race the user picked last; no value before the first pick. */
    val selectedRaceId: LiveData<Int> = raceId

    /** The participants the user follows, as stored. */
    val favoriteParticipants: LiveData<List<Participant>> = participantRepository.observeFollowedParticipants()

    /** Makes [id] the picked race. */
    fun selectRace(id: Int) {
        raceId.value = id
    }
}
