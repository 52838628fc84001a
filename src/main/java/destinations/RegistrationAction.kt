package destinations

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * Opens the event registration flow at its start. It takes no arguments.
 */
class RegistrationAction : NavDirections {
    override val actionId: Int
        get() = R.id.action_open_registration

    override val arguments: Bundle
        get() = Bundle()
}
