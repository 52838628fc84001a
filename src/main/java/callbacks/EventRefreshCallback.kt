package callbacks

import event.state.EventState
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Receives the selected event once it has been reloaded: a new event is selected, and the main
 * activity's bottom navigation is re-themed with the reloaded colours and features.
 */
class EventRefreshCallback(private val activity: MainActivity) : (Event?) -> Unit {
    override fun invoke(event: Event?) {
        if (event != null) {
            EventState.selectEvent(event)
            activity.updateBottomNavigation(event)
        }
    }
}
