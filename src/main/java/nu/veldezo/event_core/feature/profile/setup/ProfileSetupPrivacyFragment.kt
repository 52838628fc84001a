/*
 * Shows the privacy step of profile setup, where the user can request a link, make the profile
 * private, keep it public for now, or continue. Continue calls finishStep with this fragment's
 * flag on the ProfileSetupViewModel scoped to profile_setup_graph, which the other setup steps
 * share. The link request goes to the fragment's own view model. The root is padded for all system
 * bars, and the action layout is padded separately for the bottom bar.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.dispatch2.PrivacyFragmentClickListener
import app.dispatch2.ProfileSetupPrivacyFactory
import app.dispatch2.ProfileSetupPrivacyBindingFactory
import app.dispatch2.ProfileSetupViewModel
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupPrivacyBinding
import theme.primaryColor
import util.viewBinding
import profilesetup.finishStep

@AndroidEntryPoint
class ProfileSetupPrivacyFragment : Hilt_ProfileSetupPrivacyFragment() {

    companion object : ProfileSetupPrivacyFactory()

    private val binding by viewBinding(ProfileSetupPrivacyBindingFactory)

    val privacyViewModel by viewModels<ProfileSetupPrivacyViewModel>()

    val profileViewModel by hiltNavGraphViewModels<ProfileSetupViewModel>(R.id.profile_setup_graph)

    /**
     * Null arguments and a missing key both give false, and the value is read once on first use.
     */
    private val flag by lazy { arguments?.getBoolean("flag") ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** Handle insets */
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }
        // The action layout takes the bottom system bar inset as its own bottom padding, leaving
        // its other sides as they are.
        ViewCompat.setOnApplyWindowInsetsListener(binding.actionLayout) { actionLayout, insets ->
            actionLayout.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }

        binding.getLinkBtn.setOnClickListener { privacyViewModel.getLink() }
        binding.continueBtn.setTextColor(primaryColor())
        binding.continueBtn.iconTint = ColorStateList.valueOf(primaryColor())
        binding.continueBtn.setOnClickListener { profileViewModel.finishStep(flag) }
        // The page's choice: keep the profile public for now, or make it private.
        binding.maybeLater.setOnClickListener(PrivacyFragmentClickListener(this, 0))
        binding.enablePrivacy.setOnClickListener(PrivacyFragmentClickListener(this, 1))
    }
}
