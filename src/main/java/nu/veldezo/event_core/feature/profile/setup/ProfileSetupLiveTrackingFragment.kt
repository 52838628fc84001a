/*
 * Setup page holding an options list and a done button. The root is padded by the status bar at
 * the top only, while the options list is padded at the bottom by the keyboard height so its items
 * can be scrolled above it. Done calls finishProfileSetup on the ProfileSetupViewModel shared
 * across the setup graph, and this page does not navigate by itself.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.dispatch2.ProfileSetupLiveTrackingBindingFactory
import extensions.viewBinding
import nu.veldezo.event_core.R
import app.dispatch2.ProfileSetupViewModel

class ProfileSetupLiveTrackingFragment : Hilt_ProfileSetupLiveTrackingFragment() {

    private val binding by viewBinding(ProfileSetupLiveTrackingBindingFactory)
    val profileViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    private val navController = lazy {
        findNavController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top is padded; the bottom is left to the options list's own insets
            // listener.
            binding.root.updatePadding(top = systemBars.top)
            insets
        }

        // The IME bottom inset is 0 while the keyboard is hidden, so the padding drops back to 0;
        // with an 800 px keyboard the list gets 800 px of bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.optionsList) { list, insets ->
            val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            list.updatePadding(bottom = keyboardHeight)
            insets
        }

        binding.buttonDone.setOnClickListener {
            profileViewModel.finishProfileSetup()
        }
    }

    companion object {
        fun newInstance() = ProfileSetupLiveTrackingFragment()
    }
}
