package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** Opens the sheet of the participant [participantId] from any screen. */
data class ParticipantNavAction(val participantId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_open_participant

    override val arguments: Bundle
        get() = Bundle().apply { putLong("participantId", participantId) }
}
