package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** Opens the detail screen of the timeline update [updateId]. */
data class UpdateDetailDirections(val updateId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_update_detail

    override val arguments: Bundle
        get() = Bundle().apply { putLong("updateId", updateId) }
}
