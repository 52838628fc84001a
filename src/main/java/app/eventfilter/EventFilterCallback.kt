/*
 * Handles the filter screen's events as one function whose branch is picked by type. Types 0 and 2
 * expect a Boolean and pop the fragment's navigation. Type 1 turns an EventFilter into the
 * adapter's rows and submits them, and any other type pushes the EventFilter into the view model's
 * filterData. Every branch returns Unit.
 */
package app.eventfilter

import android.view.View
import app.event.ui.EventFilter
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey
import nu.veldezo.event_core.feature.events_filter_map.filter.navigation

class EventFilterCallback(
    private val fragment: EventFilterBottomSheetFragment,
    private val type: Int
) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        when (type) {
            0 -> {
                // The cast only rejects non-Boolean input; the value itself is not used.
                item as Boolean
                fragment.navigation.pop()
            }

            1 -> {
                val filter = item as EventFilter
                fragment.binding.yearBtn.visibility = if (!filter.hasAnyFilter()) View.INVISIBLE else View.VISIBLE
                val adapter = fragment.adapter
                // Rows always follow the order SPORT, DATE, COUNTRY, DISTANCE, STATE, with COUNTRY
                // left out when showCountry is false.
                val items = mutableListOf<EventFilterItem>()
                items.add(EventFilterItem(EventFilterKey.SPORT, filter.sport))
                items.add(EventFilterItem(EventFilterKey.DATE, filter.date))
                if (adapter.showCountry) {
                    items.add(EventFilterItem(EventFilterKey.COUNTRY, filter.country))
                }
                items.add(EventFilterItem(EventFilterKey.DISTANCE, filter.distance))
                items.add(EventFilterItem(EventFilterKey.STATE, filter.state))
                // Expand the sections that already hold a value on the first submit
                if (adapter.currentList.isEmpty()) {
                    // Later submits leave expandedKeys as they are, so the user's open sections
                    // survive a filter change.
                    items.forEach { if (it.value != null) adapter.expandedKeys.add(it.key) }
                }
                adapter.filter = filter
                adapter.submitList(items)
            }

            2 -> {
                item as Boolean
                fragment.navigation.pop()
            }

            else -> {
                val filter = item as EventFilter
                fragment.filterViewModel.filterData.update(filter)
            }
        }
        return Unit
    }
}
