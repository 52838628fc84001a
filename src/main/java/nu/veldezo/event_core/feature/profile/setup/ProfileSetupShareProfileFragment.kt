/*
 * Shows the share-profile step, worded by whether the profile is private as given in the
 * navigation arguments. For a private profile the title switches to the second text, and both the
 * summary and iCanStartContainer are hidden. Continue asks the view model to start sharing and
 * stays disabled while it loads. The revoke button is wired to stop sharing but starts hidden.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dispatch2.ProfileSetupShareProfileFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentProfileSetupShareProfileBinding
import theme.primaryColor
import util.lazyHost
import util.viewBinding

@AndroidEntryPoint
class ProfileSetupShareProfileFragment : Hilt_ProfileSetupShareProfileFragment() {

    val binding by viewBinding(FragmentProfileSetupShareProfileBinding::bind)
    val shareViewModel by viewModels<ProfileSetupShareViewModel>()

    private val host by lazyHost()
    /**
     * These are typed navigation arguments, read from the fragment's arguments bundle on first
     * access.
     */
    private val profileState by navArgs<ProfileSetupShareProfileFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** Handle insets */
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }

        /** UI stuff */
        binding.title.setText(if (!profileState.isPrivate) 2132018140 else 2132018141)
        // Both views are gone exactly when isPrivate is true, and a public profile shows them.
        binding.summary.isGone = !!profileState.isPrivate
        binding.iCanStartContainer.isGone = !!profileState.isPrivate

        binding.revokeBtn.isGone = true
        binding.revokeBtn.setOnClickListener { shareViewModel.stopSharing() }

        binding.continueBtn.setTextColor(primaryColor())
        binding.continueBtn.setOnClickListener { shareViewModel.startSharing() }

        shareViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.continueBtn.isEnabled = !isLoading
        }
    }
}
