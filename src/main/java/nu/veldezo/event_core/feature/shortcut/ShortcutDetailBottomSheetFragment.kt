/*
 * Shows a shortcut's text in a bottom sheet that opens fully expanded, with close and navigate
 * buttons tinted from EventState colours. onCreateDialog sets up the sheet before any view exists,
 * and onViewCreated then wires the binding and subscribes to two ShortcutDetailViewModel streams.
 * The shortcut text arrives through observeEvent, while the shortcut source only decides whether
 * the navigate button is shown.
 */
package nu.veldezo.event_core.feature.shortcut

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentShortcutDetailBottomSheetBinding
import shortcut.ShortcutDetailClickListener
import shortcut.ShortcutDetailViewModel
import nu.veldezo.event_core.feature.participant_detail.accentColor
import nu.veldezo.event_core.feature.participant_detail.primaryColor
import nu.veldezo.event_core.feature.participant_detail.primaryColorStateList
import event.state.EventState

/**
 * A fragment that shows text for a [Shortcut].
 */
@AndroidEntryPoint
class ShortcutDetailBottomSheetFragment : Hilt_ShortcutDetailBottomSheetFragment() {

    val viewModel by viewModels<ShortcutDetailViewModel>()

    private val binding by viewBinding(FragmentShortcutDetailBottomSheetBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds only while the base class creates a BottomSheetDialog; any other dialog
        // type throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With collapsing skipped and the state set to expanded, the sheet opens at full height
        // and a downward drag hides it instead of stopping at the peek height.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the container's own children animate, so showing or hiding views such as the
        // progress bar does not run transitions up through the sheet's parents.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.tvText.setLinkTextColor(EventState.accentColor)
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }

        binding.btnNavigate.apply {
            iconTint = EventState.primaryColorStateList
            setTextColor(EventState.primaryColor)
            // Navigation clicks are handled by ShortcutDetailClickListener with this fragment and
            // 0.
            setOnClickListener(ShortcutDetailClickListener(this@ShortcutDetailBottomSheetFragment, 0))
        }

        binding.progressBar.indeterminateTintList = EventState.primaryColorStateList

        viewModel.shortcut.observeEvent(viewLifecycleOwner) {
            // Each emission replaces the whole text; the cast throws if the value is not a
            // CharSequence.
            binding.tvText.text = it as CharSequence
        }

        viewModel.shortcutSource.observe(viewLifecycleOwner) {
            // A null source hides the button and any non-null source shows it.
            binding.btnNavigate.isVisible = it != null
        }
    }
}
