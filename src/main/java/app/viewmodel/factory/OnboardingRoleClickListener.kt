/*
 * Handles clicks on the onboarding role screen: indexes 0 to 2 pick a role on the fragment's view
 * model, and any other index moves on using the role chosen so far.
 */
package app.viewmodel.factory

import android.view.View
import androidx.camera.core.c_2
import com.google.common.util.concurrent.b_2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import routing.NavigationUtils

class OnboardingRoleClickListener(
    private val fragment: OnboardingRoleFragment,
    private val roleIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (roleIndex) {
            0 -> fragment.viewModel.setRole(ProfileRole.PARTICIPANT)
            1 -> fragment.viewModel.setRole(ProfileRole.SUPPORTER)
            2 -> fragment.viewModel.setRole(ProfileRole.VOLUNTEER)
            else -> {
                // This throws NullPointerException if no role has been set yet.
                fragment.viewModel.roleFlow.value!!.run {
                    when {
                        b_2.C() -> {
                            // The current back stack entry is popped before navigating to home.
                            fragment.navController.popBackStack()
                            NavigationUtils.navigate(R.id.home_fragment, fragment.navController)
                        }
                        this == ProfileRole.PARTICIPANT -> NavigationUtils.navigate(R.id.onboarding_introduction_fragment, fragment.navController)
                        else -> c_2.z(fragment.navController, InsertAdapter())
                    }
                }
            }
        }
    }
}
