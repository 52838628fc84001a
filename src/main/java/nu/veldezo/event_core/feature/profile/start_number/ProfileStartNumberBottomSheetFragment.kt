/*
 * Shows a bottom sheet where the user types a start number and submits it through
 * ProfileStartNumberViewModel. Typed text goes into startNumberInput and the submit button calls
 * submit. After that the fragment only reacts to LiveData: state drives the spinner and input,
 * event and events fill the description, shouldReloadEvents reloads start numbers, and doneSignal
 * closes the sheet. The sheet can be cancelled only when the shouldConnect argument is false and
 * the activity reports no pending connect; if either is true, back and outside taps do nothing.
 */
package nu.veldezo.event_core.feature.profile.start_number

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import eventdetail.EventDetailViewModel
import extensions.observeNonNull
import extensions.viewBinding
import input.addScannerInputListener
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileStartNumberBottomSheetBinding
import app.analytics.AnalyticsParams as EventProperties
import profile.startnumber.ProfileStartNumberBottomSheetFragmentArgs
import profile.startnumber.tracker
import profile.startnumber.ProfileStartNumberViewModel
import theme.Theme
import app.dispatch.AnalyticsEvent
import ui.lazyDetailViewModel

@AndroidEntryPoint
class ProfileStartNumberBottomSheetFragment : Hilt_ProfileStartNumberBottomSheetFragment() {

    val binding by viewBinding(FragmentProfileStartNumberBottomSheetBinding::bind) {}
    // profile: the navigation that the first-commit ProfileStartNumberClickListener steps back with.
    val navController by navigation.lazyNavController(this)
    val viewModel by viewModels<ProfileStartNumberViewModel>()
    val eventViewModel by activityViewModels<EventDetailViewModel>()
    private val detailViewModel = lazyDetailViewModel(this)
    private val argsProvider by navArgs<ProfileStartNumberBottomSheetFragmentArgs>()

    /**
     * Loaded in onViewCreated before the state observer is registered, and the same instance is
     * reused every time loading starts.
     */
    var animation: Animation? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opens fully expanded. With skipCollapsed, a downward drag goes straight from expanded to
        // hidden instead of stopping at the collapsed height.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Make the bottom sheet take as much space as possible
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent on every onViewCreated, so a recreated view logs the view event again.
        viewModel.analytics.tracker.track(
            AnalyticsEvent("connect_start_number_view", EventProperties(null, 3))
        )

        // The spinner and texts appearing animate only inside these containers, not up through the
        // sheet's parents.
        binding.formContainer.layoutTransition.setAnimateParentHierarchy(false)
        binding.title.layoutTransition.setAnimateParentHierarchy(false)
        (binding.inputLayout.inputContainer as FrameLayout).layoutTransition.setAnimateParentHierarchy(false)

        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.animate_clockwise)
        binding.progressBar.indeterminateTintList = Theme.loadingColor()

        // Handle text change
        (binding.inputLayout.textInputEditText as AppCompatEditText).addScannerInputListener {
            // Each callback replaces the whole input with the field's current text rather than
            // appending to it.
            viewModel.startNumberInput.value =
                (binding.inputLayout.textInputEditText as AppCompatEditText).text.toString()
        }

        // Handle cancel button click
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        // Handle submit button click
        binding.submitButton.apply {
            setTextColor(Theme.messageTextColor())
            setOnClickListener {
                // No return value is read here; the outcome reaches the UI only through the
                // observers below.
                viewModel.submit()
            }
        }

        binding.progressBar.isVisible = false
        binding.title.isVisible = true

        // Observe if connect start number is pending
        // This will force the user to link a start number
        eventViewModel.eventPendingStartNumberConnect.observe(viewLifecycleOwner) {
            // If there is an event pending, we can't dismiss this view
            isCancelable = !argsProvider.shouldConnect && !it
        }

        // Observe event
        viewModel.event.observeNonNull(viewLifecycleOwner) {
            // Falls back in steps: the connect description is used, or the disclaimer when that
            // description is empty, or the generic subtitle when the result is null. With no
            // connect data, the all-events subtitle is shown. The events observer also writes this
            // text, so the last emission wins.
            binding.description.text = it?.connect?.let { connect ->
                connect.description.ifEmpty { connect.disclaimer } ?: getString(
                    R.string.account_connect_start_number_subtitle
                )
            } ?: getString(R.string.account_connect_start_number_all_events_subtitle)
        }

        // Observe if loading
        viewModel.state.observe(viewLifecycleOwner) {
            // A null isLoading leaves the views unchanged. True starts the rotation, shows the
            // spinner, disables the input and removes the check icon; false reverses all of these.
            it.isLoading?.let { isLoading ->
                if (isLoading) {
                    binding.progressBar.startAnimation(animation)
                } else {
                    binding.progressBar.clearAnimation()
                }

                binding.progressBar.isVisible = isLoading
                binding.inputLayout.textInputEditText.isEnabled = !isLoading
                binding.submitButton.icon = if (isLoading) null else {
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_check
                    )
                }
            }
        }

        // Observe available events
        viewModel.events.observe(viewLifecycleOwner) {
            binding.description.text = if (it.isNotEmpty()) {
                getString(R.string.button_done)
            } else {
                getString(R.string.dialog_login_start_number_no_events_found)
            }
        }

        viewModel.shouldReloadEvents.observe(viewLifecycleOwner) {
            // Runs on every emission, whatever its value.
            detailViewModel.viewModel.loadStartNumbers()
        }

        viewModel.doneSignal.observe(viewLifecycleOwner) {
            // Closes the sheet even when it is not cancelable, because dismiss ignores
            // isCancelable.
            dismiss()
        }
    }
}
