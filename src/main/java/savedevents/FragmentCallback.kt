package savedevents

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.events.list.openEventTimeline
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

/**
 * The saved events screen's answers to what it observes and what its rows report, picked by
 * [kind]:
 * - 0: the main screen's event selection changed: the rows are bound again.
 * - 1: the saved events in the database: the rows, or the empty state when there are none.
 * - 2: whether a sync runs: the pull-to-refresh spinner.
 * - 3: a failed sync: a short message.
 * - 4: a row's event was picked: its home opens.
 * - 5: a row's delete button: the event leaves the saved events.
 */
class FragmentCallback(private val fragment: SavedEventsFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.eventsAdapter.notifyDataSetChanged()
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val events = value as List<Event>
                fragment.eventsAdapter.refresh(events)
                fragment.binding.emptyContainer.isVisible = events.isEmpty()
            }
            2 -> fragment.binding.swipeRefreshLayout.isRefreshing = value as Boolean
            3 -> Toast.makeText(fragment.requireContext(), R.string.events_load_failed, Toast.LENGTH_SHORT).show()
            4 -> openEventTimeline(value as Event)
            5 -> {
                val viewModel = fragment.eventsViewModel
                viewModel.viewModelScope.launch { viewModel.remove(value as Event) }
            }
            else -> throw IllegalArgumentException("Unknown saved events callback kind $kind")
        }
    }
}
