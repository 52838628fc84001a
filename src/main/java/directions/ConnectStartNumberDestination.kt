package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * Opens the screen that links a start number to the user's profile. It takes no arguments.
 */
class ConnectStartNumberDestination : NavDirections {
    override val actionId: Int
        get() = R.id.action_open_connect_start_number

    override val arguments: Bundle
        get() = Bundle()
}
