/*
 * Collects the profile's start number, either typed or scanned, and moves setup forward once it is
 * saved. Every text change goes to the view model, which answers through LiveData. isValid enables
 * continue, error sets the field's message, isLoading disables the input, and an invalidNumber
 * event shakes the input. Continue calls save(), and each completed emission calls next() on the
 * ProfileSetupViewModel scoped to profile_setup_graph, which the other setup steps share.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.dispatch2.ProfileSetupViewModel
import app.dispatch2.StartNumberBinder
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupStartNumberBinding
import theme.primaryColor
import util.observeEvent
import util.onTextChanged
import util.viewBinding

@AndroidEntryPoint
class ProfileSetupStartNumberFragment : Hilt_ProfileSetupStartNumberFragment() {

    companion object {}

    val binding by viewBinding(StartNumberBinder.BINDING_FACTORY)

    private val startNumberViewModel by viewModels<ProfileSetupStartNumberViewModel>()

    private val profileViewModel by hiltNavGraphViewModels<ProfileSetupViewModel>(R.id.profile_setup_graph)

    private val flag by lazy { arguments?.getBoolean("flag") ?: false }

    /**
     * Holds the shake animation loaded in onViewCreated and stays null until then.
     */
    var animation: Animation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** Handle insets */
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }
        // The action layout takes only the bottom system bar inset as its own bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.actionLayout) { actionLayout, insets ->
            actionLayout.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }

        // Loaded once per view and reused for every invalid number signal.
        // 2130772023 (0x7f010037) lies in type slot 1, which Debian's aapt keeps for attributes, so
        // it can't be pinned: the shake that the PIN page loads by name (shake_anim) stands in.
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_anim)

        // Each edit is sent as it happens, not only when continue is tapped.
        binding.startNumberInput.content.onTextChanged { startNumberViewModel.setStartNumber(it) }
        binding.scanBtn.setOnClickListener { startNumberViewModel.scan() }
        binding.continueBtn.setTextColor(primaryColor())
        binding.continueBtn.setOnClickListener { startNumberViewModel.save() }

        startNumberViewModel.invalidNumber.observeEvent(viewLifecycleOwner) {
            binding.startNumberInput.root.startAnimation(animation)
        }
        startNumberViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.startNumberInput.root.isEnabled = !isLoading
        }
        startNumberViewModel.error.observe(viewLifecycleOwner) { message ->
            binding.startNumberInput.content.error = message
        }
        // Only isValid enables continue; isLoading disables the input field, not the button.
        startNumberViewModel.isValid.observe(viewLifecycleOwner) { isValid ->
            binding.continueBtn.isEnabled = isValid
        }
        startNumberViewModel.completed.observe(viewLifecycleOwner) {
            profileViewModel.next()
        }
    }
}
