package timeline

import kotlinx.coroutines.flow.MutableStateFlow
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Whether the event's home header shows: [visible] when the timeline has header parts, [expanded]
 * when it has updates. [update] applies both to the header: its banners are shown while the header
 * is visible, and the app bar opens over the updates while the header is also expanded.
 */
class TimelineHeaderState(val fragment: TimelineFragment) {
    val visible = MutableStateFlow(false)
    val expanded = MutableStateFlow(false)

    /** Shows the header's banners and opens or closes the app bar for the current values. */
    fun update() {
        val header = fragment.timelineViewModel.timelineState.value?.header.orEmpty()
        fragment.bannerAdapter.submitList(if (visible.value) header else emptyList())
        fragment.binding.appBar.setExpanded(visible.value && expanded.value, true)
    }
}
