package scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import timeline.TimelineSetupTask

/**
 * A screen's list scrolling, picked by [kind]. Kind 2: once the event's home list is scrolled to
 * its end, the next page of updates is loaded (nothing happens on the last page).
 */
class TimelineScrollListener(private val fragment: TimelineFragment, private val kind: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            2 -> {
                val list = view as RecyclerView
                // Only a scroll that reached the end loads, not every change while at the end.
                if (!list.canScrollVertically(1) && scrollY != oldScrollY) {
                    TimelineSetupTask(fragment, 4).invoke()
                }
            }
            else -> throw IllegalStateException("Unknown scroll listener kind $kind")
        }
    }
}
