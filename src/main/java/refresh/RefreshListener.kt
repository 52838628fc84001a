package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * A screen's pull to refresh, picked by [kind]; [target] is the screen that kind expects. Kind 9:
 * the event's home loads its event, updates and profiles again.
 */
class RefreshListener(private val kind: Int, private val target: Any) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            9 -> (target as TimelineFragment).timelineViewModel.refresh()
            else -> throw IllegalStateException("Unknown refresh listener kind $kind")
        }
    }
}
