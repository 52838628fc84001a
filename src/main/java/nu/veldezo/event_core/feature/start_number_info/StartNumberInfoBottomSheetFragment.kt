/*
 * Shows a bottom sheet dialog that opens fully expanded and tints the links in its info text with
 * the event's primary color. onCreateDialog sets up the sheet's behavior before any view exists,
 * and onViewCreated then adjusts the bound layout.
 */
package nu.veldezo.event_core.feature.start_number_info

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentStartNumberInfoBottomSheetBinding
import extensions.viewBinding
import event.state.EventState
import ui.BindingCallback

@AndroidEntryPoint
class StartNumberInfoBottomSheetFragment : Hilt_StartNumberInfoBottomSheetFragment() {

    private val binding by viewBinding(FragmentStartNumberInfoBottomSheetBinding::bind, BindingCallback(3))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass creates a BottomSheetDialog, which is what gives access
        // to its behavior.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Open the dialog fully expanded and skip the collapsed state
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Limits the container's layout transition to the container itself, so parent views are
        // not animated when its children change.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        binding.infoText.setLinkTextColor(EventState.getPrimaryColor())
    }
}
