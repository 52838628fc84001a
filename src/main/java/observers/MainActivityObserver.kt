package observers

import androidx.lifecycle.Observer
import event.state.EventState
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Observers of the main activity, picked by kind. Kind 3 follows changes of the event's header
 * artwork and colours: the bottom navigation is re-themed for the event shown.
 */
class MainActivityObserver(
    private val kind: Int,
    private val activity: MainActivity,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> activity.updateBottomNavigation(EventState.currentEvent.value)
            else -> throw IllegalStateException("Unknown observer kind $kind")
        }
    }
}
