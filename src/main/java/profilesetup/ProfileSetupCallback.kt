package profilesetup

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

/**
 * What a setup step does once its settings are saved, picked by [kind]; it gets whether the save
 * succeeded.
 * - 1: the notifications step moves the setup on to its next page; a failed save keeps the step
 *   shown so the user can try again.
 */
class ProfileSetupCallback(
    private val fragment: ProfileSetupNotificationsFragment,
    private val kind: Int,
) : (Boolean) -> Unit {

    override fun invoke(saved: Boolean) {
        when (kind) {
            1 -> if (saved) fragment.profileViewModel.next()
            else -> throw IllegalArgumentException("Unknown profile setup callback kind $kind")
        }
    }
}
