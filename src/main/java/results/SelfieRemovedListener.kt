package results

import android.os.Bundle
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * A screen's answer to a removed selfie (a fragment result), picked by [kind]; [target] is the
 * screen that kind expects. Kind 6: the event's home loads its updates again, so the removed selfie
 * leaves its list.
 */
class SelfieRemovedListener(private val kind: Int, private val target: Any) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            6 -> (target as TimelineFragment).timelineViewModel.refresh()
            else -> throw IllegalStateException("Unknown result listener kind $kind")
        }
    }
}
