/*
 * Shows sponsor categories in a bottom sheet that opens fully expanded, and logs a "partners_view"
 * analytics event each time the view is created. The adapter is a field created once per fragment,
 * while the binding follows each view. The binding callback unsets the adapter from rvSponsors,
 * and onViewCreated attaches it again. SponsorViewModel's sponsorCategories stream fills the list.
 */
package nu.veldezo.event_core.feature.sponsor

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.dispatch.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentSponsorListBottomSheetBinding
import app.analytics.AnalyticsParams
import ui.cards.SponsorListAdapter
import ui.cards.SponsorListCallback
import nu.veldezo.event_core.feature.participant_detail.primaryColorStateList
import ui.cards.SponsorViewModel
import event.state.EventState

/**
 * BottomSheet that shows a list of sponsors.
 */
@AndroidEntryPoint
class SponsorListBottomSheetFragment : Hilt_SponsorListBottomSheetFragment() {

    val viewModel by viewModels<SponsorViewModel>()

    val binding by viewBinding(FragmentSponsorListBottomSheetBinding::bind) {
        it.rvSponsors.adapter = null
    }

    /**
     * This is built at construction with this fragment and 0, so the same instance serves every
     * view this fragment creates.
     */
    val adapter = SponsorListAdapter(SponsorListCallback(this, 0))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // As in the shortcut sheet, the cast requires a BottomSheetDialog, and skipping the
        // collapsed state makes the sheet open and close at full height.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.analytics.sender.track(AnalyticsEvent("partners_view", AnalyticsParams()))

        // Keeps layout changes inside the container from animating the sheet's parent views.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.progressBar.indeterminateTintList = EventState.primaryColorStateList

        binding.rvSponsors.adapter = adapter

        // Each emitted category list replaces what the adapter shows.
        viewModel.sponsorCategories.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
