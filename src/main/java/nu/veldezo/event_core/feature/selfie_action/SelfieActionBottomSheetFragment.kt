/*
 * Shows the selfie actions as a list in a draggable bottom sheet and sends each tapped action to
 * the view model, passing the image URL from the navigation arguments for sharing and removal. The
 * view model answers through observed streams. An action event carries an Intent that the fragment
 * starts, the image URI stream goes to an observer, and a deleted event closes the sheet by
 * navigating up. The adapter is built when the fragment is constructed, but its lambda reads the
 * lazy navArgs only when an item is tapped.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSelfieActionBottomSheetBinding
import selfie.action.SelfieActionAdapter
import selfie.action.SelfieActionBottomSheetFragmentArgs
import selfie.action.SelfieActionViewModel
import selfie.action.removeSelfie
import selfie.action.shareImage
import selfie.action.takeNewSelfie
import delegates.observeEvent
import util.viewBinding

@AndroidEntryPoint
class SelfieActionBottomSheetFragment : Hilt_SelfieActionBottomSheetFragment() {

    private val binding by viewBinding(FragmentSelfieActionBottomSheetBinding::bind) {}
    /**
     * Public Lazy handle; viewModel below delegates to this same instance, so both resolve one
     * view model.
     */
    val viewModelDelegate: Lazy<SelfieActionViewModel> = viewModels<SelfieActionViewModel>()
    private val viewModel by viewModelDelegate
    private val navController by lazyNavController()
    val argsDelegate: Lazy<SelfieActionBottomSheetFragmentArgs> = navArgs<SelfieActionBottomSheetFragmentArgs>()
    private val navArgs by argsDelegate
    private val adapter = SelfieActionAdapter { selected ->
        when (selected) {
            SelfieAction.SHARE -> viewModel.shareImage(navArgs.imageUrl)
            SelfieAction.REMOVE -> viewModel.removeSelfie(navArgs.imageUrl)
            SelfieAction.NEW -> viewModel.takeNewSelfie()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; any other dialog type would
        // throw here.
        val d = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        d.behavior.apply {
            isDraggable = true
        }
        return d
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three entries are shown in declaration order: share, remove, take new.
        val items = SelfieAction.values().toList()
        adapter.submitList(items)
        binding.recyclerView.adapter = adapter

        viewModel.actionState.observeEvent(viewLifecycleOwner) {
            // The cast throws if an action event carries anything but an Intent.
            startActivity(it as Intent)
        }

        // The downloaded selfie's file is shared as an image.
        viewModel.mutableImageUri.observe(viewLifecycleOwner, selfie.action.SelfieActionObserver(this, 1))

        viewModel.deletedEvent.observeEvent(viewLifecycleOwner) {
            // Closes the sheet once removal is reported.
            navController.navigateUp()
        }
    }
}
