package app.ui2

import app.callbacks.ActionDispatcher2
import builders.ProfileSetupFragmentList
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment

/**
 * An action chosen by [kind] on [target]: kind 9 adds the GPS tracking pages to the profile setup's
 * page list [target] (the GPS page, then the live tracking page).
 */
class GpsTrackingAction(val kind: Int, val target: Any) : () -> Unit {

    override fun invoke() {
        when (kind) {
            9 -> {
                val pages = target as ProfileSetupFragmentList
                pages.add(ActionDispatcher2(1, null, ProfileSetupGpsFragment::class.java, "newInstance", "newInstance(Z)Lnu/veldezo/event_core/feature/profile/setup/ProfileSetupGpsFragment;", 0, 16))
                pages.add(ActionDispatcher2(1, null, ProfileSetupLiveTrackingFragment::class.java, "newInstance", "newInstance(Z)Lnu/veldezo/event_core/feature/profile/setup/ProfileSetupLiveTrackingFragment;", 0, 17))
            }
            // accounts: after a login from the profile tab, the profile shows the signed-in content.
            6 -> (target as nu.veldezo.event_core.feature.profile.ProfileFragment).showContent()
            else -> throw IllegalArgumentException("Unknown action kind $kind")
        }
    }
}
