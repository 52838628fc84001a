/*
 * Bottom sheet explaining how rankings are shown. onCreateDialog makes the sheet open fully
 * expanded and skip the collapsed state. onViewCreated tints the example icons, badges and close
 * button with the event's colors so the legend matches the ranking list. The secondary example
 * uses the accent color and the rest use the primary color. The close button dismisses the sheet.
 */
package nu.veldezo.event_core.feature.ranking

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import delegates.viewBinding
import event.state.EventState
import nu.veldezo.event_core.databinding.FragmentRankingInfoBottomSheetBinding

/**
 * Bottom sheet to show extra info about the rankings
 */
@AndroidEntryPoint
class RankingInfoBottomSheetFragment : Hilt_RankingInfoBottomSheetFragment() {

    private val binding by viewBinding(FragmentRankingInfoBottomSheetBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With collapsed skipped, dragging the sheet down hides it instead of stopping at a
            // peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Changes inside content are still animated, but the transition no longer animates the
        // ancestors' bounds around the sheet.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        /* Button listeners */
        binding.apply {
            primaryExample.icon.imageTintList = EventState.getPrimaryColorStateList()
            // The secondary example is the only element tinted with the accent color, to set it
            // apart from the primary-colored one.
            secondaryExample.icon.imageTintList = EventState.getAccentColorStateList()
            rankBadge.backgroundTintList = EventState.getPrimaryColorStateList()
            infoIcon.imageTintList = EventState.getPrimaryColorStateList()
            positionIcon.imageTintList = EventState.getPrimaryColorStateList()
            badge.backgroundTintList = EventState.getPrimaryColorStateList()
            trendIcon.imageTintList = EventState.getPrimaryColorStateList()
            closeButton.setTextColor(EventState.getPrimaryColor())
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
