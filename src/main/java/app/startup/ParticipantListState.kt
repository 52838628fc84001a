package app.startup

import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Participant

/**
 * The participants the main screen lists; [participants] holds the latest list the session gave.
 */
class ParticipantListState {
    val participants = Participants()

    class Participants : MutableLiveData<List<Participant>>(emptyList()) {
        fun update(list: List<Participant>) {
            value = list
        }
    }
}
