/*
 * Supplies, by kind, either B4.i_2.q(fragment).g called with the profile-setup navigation graph id
 * (kind 0) or, for any other kind, the privacy fragment itself.
 */
package app.dispatch2

import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment

class ProfileSetupPrivacyViewProvider(
    private val fragment: ProfileSetupPrivacyFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> B4.i_2.q(fragment).g(R.id.nav_graph_profile_setup)
        else -> fragment
    }
}
