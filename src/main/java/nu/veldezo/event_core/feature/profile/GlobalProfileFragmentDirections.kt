package nu.veldezo.event_core.feature.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** The destinations the global profile's toolbar opens. */
object GlobalProfileFragmentDirections {
    /** The news tab with the notifications. */
    @JvmStatic
    fun toNotifications(): NavDirections = ActionOnlyNavDirections(R.id.action_global_profile_to_notifications)

    /** The dialog that asks before the profile data is deleted. */
    @JvmStatic
    fun toDeleteAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_global_profile_to_delete_account)

    /** The screen where the user edits the profile. */
    @JvmStatic
    fun toEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_global_profile_to_edit_profile)

    /** The dialog that asks before the user signs out. */
    @JvmStatic
    fun toSignOut(): NavDirections = ActionOnlyNavDirections(R.id.action_global_profile_to_sign_out)
}
