package profilesetup

import app.dispatch2.NotificationsFragmentAction
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

/**
 * What a setup step does once its settings are saved, picked by [kind]; it gets whether the save
 * succeeded.
 * - 1: the notifications step moves the setup on (NotificationsFragmentAction: its next page, or
 *   the end of the setup when it is the last); a failed save keeps the step
 *   shown so the user can try again.
 */
class ProfileSetupCallback(
    private val fragment: ProfileSetupNotificationsFragment,
    private val kind: Int,
) : (Boolean) -> Unit {

    override fun invoke(saved: Boolean) {
        when (kind) {
            1 -> if (saved) NotificationsFragmentAction(fragment, 1).compute()
            else -> throw IllegalArgumentException("Unknown profile setup callback kind $kind")
        }
    }
}
