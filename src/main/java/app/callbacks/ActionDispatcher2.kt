package app.callbacks

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import functions.SingleArgFunction
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/**
 * A reference to the factory [name] of one profile setup page ([receiver] is the page's companion,
 * [owner] the class that declares the factory): invoked with whether the page is the last one, it
 * makes that page, with the flag in its "flag" argument. [kind] says which page: 12 and 19 the
 * photo, 13 notifications, 14 role, 15 start number, 16 GPS, 17 live tracking, 18 privacy.
 */
class ActionDispatcher2(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : SingleArgFunction {

    override fun invoke(isLastPage: Any?): Any? {
        val fragment: Fragment = when (kind) {
            12, 19 -> ProfileSetupImageFragment()
            13 -> ProfileSetupNotificationsFragment()
            14 -> ProfileSetupRoleFragment()
            15 -> ProfileSetupStartNumberFragment()
            16 -> ProfileSetupGpsFragment()
            17 -> ProfileSetupLiveTrackingFragment()
            18 -> ProfileSetupPrivacyFragment()
            else -> throw IllegalArgumentException("Unknown page kind $kind")
        }
        fragment.arguments = bundleOf("flag" to (isLastPage as Boolean))
        return fragment
    }
}
