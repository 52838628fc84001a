package callbacks

import event.state.EventState
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Receives the selected event once it has been reloaded and selects it. A new event reaches the
 * main activity's bottom navigation through its current-event observer; rebuilding the bar here as
 * well threw while the bar's selection transition ran (a tab picked just before).
 */
@Suppress("UNUSED_PARAMETER") // the first-commit caller hands in the activity, which the observer now serves
class EventRefreshCallback(activity: MainActivity) : (Event?) -> Unit {
    override fun invoke(event: Event?) {
        if (event != null) {
            EventState.selectEvent(event)
        }
    }
}
