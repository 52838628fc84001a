/*
 * Maps a tapped row position to one of the adapter's click callbacks by reading that row's item
 * from the adapter's current list when the tap happens.
 */
package app.events.ui

import nu.veldezo.event_core.data.model.Event
import app.showall.ShowAllItem

// kind 0: event click, 1: event details click, anything else: show-all click
class ClickHandler(
    val adapter: EventsAdapter,
    val kind: Int,
) : (Int) -> Unit {

    override fun invoke(position: Int) {

        when (kind) {
            // The cast throws if the row holds anything but an Event.
            0 -> { val item = adapter.currentList[position] as Event; adapter.onEventClick(item) }
            1 -> { val item = adapter.currentList[position] as Event; adapter.onEventDetailsClick(item) }
            else -> { adapter.onShowAllClick?.invoke(adapter.currentList[position] as ShowAllItem) }
        }
    }
}
