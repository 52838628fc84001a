package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** Opens the detail page of the participant [participantId] (its "participantId" argument). */
class ParticipantDirection(val participantId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_open_participant

    override val arguments: Bundle
        get() = Bundle().apply { putLong("participantId", participantId) }
}
