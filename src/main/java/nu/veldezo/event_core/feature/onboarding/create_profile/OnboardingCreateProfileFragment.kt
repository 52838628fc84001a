/*
 * First onboarding step, which leads on to the user-details step. Two inset listeners keep the
 * content clear of the system bars: the root gets bottom padding and the button bar gets a bottom
 * margin. Continue only navigates while this fragment is still the current destination.
 */
package nu.veldezo.event_core.feature.onboarding.create_profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.screens.OnboardingViewModel
import extensions.viewBinding
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentOnboardingCreateProfileBinding

class OnboardingCreateProfileFragment : Hilt_OnboardingCreateProfileFragment() {
    private val binding by viewBinding(FragmentOnboardingCreateProfileBinding::bind)
    val viewModel by viewModels<OnboardingViewModel>()
    private val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(
                bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            )
            insets
        }
        // Setting the margin on the layout params moves the button bar itself up, rather than
        // padding its contents.
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonBar) { v, insets ->
            (v.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            insets
        }

        binding.btnContinue.setOnClickListener {
            // Repeated taps after navigation has started find a different current destination and
            // do nothing, so the navigation never runs from the wrong screen.
            if (navController.currentDestination?.id == R.id.onboardingCreateProfileFragment) {
                navController.navigate(
                    OnboardingCreateProfileFragmentDirections.toOnboardingUserDetailsFragment()
                )
            }
        }
        // The page's finishing text marks the part done and leads back (ViewClickListener 10).
        view.findViewById<View>(R.id.update_body).setOnClickListener(app.ui.callbacks.ViewClickListener(10, this))
    }
}
