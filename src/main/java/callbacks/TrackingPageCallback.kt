package callbacks

import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Page changes of the tracking map's participant pager (kind 3): the participant of the selected
 * page is followed on the map; a page past the list follows nobody.
 */
class TrackingPageCallback(
    private val kind: Int,
    private val fragment: TrackingMapFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val participant = fragment.pagerAdapter.items.getOrNull(position)
        fragment.trackingViewModel.selectParticipantId(participant?.id)
    }
}
