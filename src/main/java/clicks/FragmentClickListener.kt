package clicks

import android.view.View
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * A screen's button taps, picked by [kind]; [target] is the screen that kind expects, so a
 * mismatched pair throws ClassCastException. Kind 16: the event switch button in the event's home
 * header closes the event's screens and opens the event list.
 */
class FragmentClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            16 -> (target as TimelineFragment).onEventSwitchClicked()
            else -> throw IllegalStateException("Unknown click listener kind $kind")
        }
    }
}
