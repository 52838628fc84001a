/*
 * Shows the event program as a list in a bottom sheet. It logs a view event, attaches a
 * fragment-owned ProgramAdapter to the RecyclerView and pushes each list emitted by
 * ProgramViewModel.program into that adapter. Nothing in the sheet writes back to the view model.
 */
package nu.veldezo.event_core.feature.program

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentProgramBottomSheetBinding
import program.ProgramAdapter
import program.ProgramViewModel
import properties.EventProperties
import theme.Theme
import app.dispatch.AnalyticsEvent
import ui.lazyDetailViewModel

@AndroidEntryPoint
class ProgramBottomSheetFragment : Hilt_ProgramBottomSheetFragment() {

    private val binding by viewBinding(FragmentProgramBottomSheetBinding::bind) {}
    private val viewModel by viewModels<ProgramViewModel>()
    private val detailViewModel = lazyDetailViewModel(this)
    /**
     * Created with the fragment rather than with its view, so the same adapter instance is
     * attached again to the new RecyclerView whenever the view is recreated.
     */
    private val adapter = ProgramAdapter(this) {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Skip the collapsed state
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics
        viewModel.analytics.tracker.track(
            AnalyticsEvent("program_view", EventProperties(null, 3))
        )

        // Don't animate parent layouts on layout changes
        binding.textContainer.layoutTransition.setAnimateParentHierarchy(false)

        // Set loading color
        binding.progressBar.indeterminateTintList = Theme.loadingColor()

        // Set up list
        binding.recyclerViewProgram.adapter = adapter

        // Observe program changes
        viewModel.program.observe(viewLifecycleOwner) {
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and the
            // current program is delivered again to a recreated view.
            adapter.submitList(it)
        }
    }
}
