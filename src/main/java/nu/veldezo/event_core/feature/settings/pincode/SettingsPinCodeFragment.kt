/*
 * Runs a PIN entry screen. The digit buttons, the delete label and the submit action send input to
 * PinCodeViewModel. Its LiveData and flows drive the pad's label visibility, the submit enabled
 * state, the progress indicator and a shake animation. The profile from the activity-scoped
 * StartupViewModel is passed to this screen's view model each time it changes. A success event
 * closes the screen by navigating up.
 */
package nu.veldezo.event_core.feature.settings.pincode

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.observeFlow
import extensions.viewBinding
import navigation.navigator
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsPinCodeBinding
import app.startup.StartupViewModel
import event.state.EventState

@AndroidEntryPoint
class SettingsPinCodeFragment : Hilt_SettingsPinCodeFragment() {

    private val binding: FragmentSettingsPinCodeBinding by viewBinding(FragmentSettingsPinCodeBinding::bind) { }
    val viewModel: PinCodeViewModel by viewModels()
    private val otherViewModel: StartupViewModel by activityViewModels()
    private val navigator = navigator()

    /**
     * Loaded in onViewCreated before the errors flow is observed. Every error restarts this one
     * instance, so each error replays the shake.
     */
    private lateinit var animation: Animation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the content by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_anim)
        binding.progress.indeterminateTintList = EventState.getPrimaryColorStateList()
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.pinPad.run {
            // Hidden at first. The code observer below shows it once the code is not empty and
            // hides it again when the code becomes empty.
            secondaryLabel.visibility = View.GONE
            secondaryLabel.setOnClickListener {
                viewModel.deleteCode()
            }
            primaryAction.setOnClickListener {
                viewModel.submitCode()
            }
            (extraView as GridLayout).run {
                (9 downTo 0).map { findViewWithTag<TextView>("digit$it") }.forEach { button ->
                    button.setOnClickListener {
                        viewModel.addDigit(button.text.toString())
                    }
                }
            }
        }

        viewModel.code.observe(viewLifecycleOwner) { code ->
            binding.pinPad.secondaryLabel.isVisible = code.isNotEmpty()
        }

        otherViewModel.profileLiveData.observe(viewLifecycleOwner) { userProfile ->
            viewModel.setProfile(userProfile)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
        }

        observeFlow(viewModel.errors, viewLifecycleOwner) {
            binding.pinPad.extraView.startAnimation(animation)
        }

        // Submit stays disabled while activePin is null, so submitCode can be clicked only after
        // the view model has a non-null pin.
        viewModel.activePin.observe(viewLifecycleOwner) { activePin ->
            binding.pinPad.primaryAction.isEnabled = activePin != null
        }

        observeEvent(viewModel.success, viewLifecycleOwner) {
            findNavController().navigateUp()
        }

    }

}
