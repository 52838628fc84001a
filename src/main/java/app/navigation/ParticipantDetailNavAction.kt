package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** From the participant sheet to the public profile of the participant [participantId]. */
data class ParticipantDetailNavAction(val participantId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_participant_detail_to_profile

    override val arguments: Bundle
        get() = Bundle().apply { putLong("participantId", participantId) }
}

/** Navigates along [directions] only where the current destination (or its graph) has that action. */
fun NavController.navigateSafe(directions: NavDirections) {
    if ((currentDestination ?: graph).getAction(directions.actionId) != null) navigate(directions)
}
