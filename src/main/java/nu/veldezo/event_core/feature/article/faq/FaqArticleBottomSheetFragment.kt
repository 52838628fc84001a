/*
 * Shows an FAQ article in a bottom sheet built on EventBaseBottomSheetFragment. That base class
 * supplies the theme, inflates the layout and posts "sheet_closed" to the parent fragment manager
 * on dismiss. This class makes the dialog skip the collapsed state and tints the progress
 * indicator with the event's primary color.
 */
package nu.veldezo.event_core.feature.article.faq

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import delegates.viewBinding
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentFaqArticleBottomSheetBinding
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import event.state.EventState

@AndroidEntryPoint
class FaqArticleBottomSheetFragment : EventBaseBottomSheetFragment(R.layout.fragment_faq_article_bottom_sheet) {

    private val binding by viewBinding(FragmentFaqArticleBottomSheetBinding::bind)

    /**
     * The cast needs the dialog from BottomSheetDialogFragment to be a BottomSheetDialog, and it
     * is needed to reach its behavior; any other dialog type would throw a ClassCastException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        // Skip the collapsed state
        behavior.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs the base setup first, which clips the root view to a rounded outline.
        super.onViewCreated(view, savedInstanceState)

        // Don't animate the parent hierarchy on layout changes
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        // Tint the progress indicator
        binding.progress.indeterminateTintList = EventState.getPrimaryColorStateList()

        lifecycleScope.launch {
        }
    }
}
