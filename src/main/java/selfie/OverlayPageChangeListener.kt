package selfie

import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.feature.selfie.SelfieFragment

/**
 * The selfie's overlay pager (what the parked app.race.ui.PageChangeListener does as kind 8): the
 * shown page's overlay is the chosen one, and its label in the overlay list is marked.
 */
class OverlayPageChangeListener(val fragment: SelfieFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.selectedOverlay = fragment.pagerAdapter.currentList[position] as SelfieOverlay
        val overlayAdapter = fragment.cameraSession
        val old = overlayAdapter.selectedPosition
        if (position != old) {
            overlayAdapter.selectedPosition = position
            overlayAdapter.notifyItemChanged(old)
            overlayAdapter.notifyItemChanged(position)
        }
        fragment.binding.overlayList.smoothScrollToPosition(position)
    }
}
