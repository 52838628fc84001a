/*
 * Lets the user type a name during onboarding or skip the step. The view model holds the name and
 * judges it: the field is prefilled from it, every edit is pushed back through setName, and skip
 * goes to the view model too. The fragment only reacts to the outcome, showing nameError as a
 * string resource and leaving the screen once isSuccess turns true.
 */
package nu.veldezo.event_core.feature.onboarding.name

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import launcher.lazyUrlLauncher
import nu.veldezo.event_core.databinding.FragmentOnboardingAnonymousNameBinding
import onboardingname.OnboardingAnonymousNameFragmentArgs
import onboardingname.OnboardingAnonymousNameViewModel
import event.state.EventState
import viewbinding.viewBinding

@AndroidEntryPoint
class OnboardingAnonymousNameFragment : Hilt_OnboardingAnonymousNameFragment() {

    private val binding by viewBinding(FragmentOnboardingAnonymousNameBinding::bind)
    private val viewModel by viewModels<OnboardingAnonymousNameViewModel>()
    private val urlLauncher by lazyUrlLauncher()
    private val args by navArgs<OnboardingAnonymousNameFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the system bars at both top and bottom so content clears them. The
        // insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = statusBars.top, bottom = statusBars.bottom)
            insets
        }

        // The text is prefilled before the listener is attached, so setting it here is not echoed
        // back into setName.
        binding.name.setText(viewModel.name.value)
        binding.name.editText.addTextChangedListener {
            viewModel.setName(it.toString())
        }

        binding.close.setOnClickListener {
            // Going through the back dispatcher means the close button gets the same handling as a
            // system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.skip.setTextColor(EventState.getPrimaryColor())
        binding.skip.setOnClickListener {
            viewModel.skip()
        }

        viewModel.nameError.observe(viewLifecycleOwner) {
            // A null error clears the field's error; a non-null value is a string resource id
            // resolved here.
            binding.name.error = it?.let { id -> getString(id) }
        }

        viewModel.isSuccess.observe(viewLifecycleOwner) {
            // Only true pops this screen; a false value leaves it in place.
            if (it) findNavController().popBackStack()
        }
    }
}
