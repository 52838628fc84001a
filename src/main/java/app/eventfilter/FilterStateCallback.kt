package app.eventfilter

import androidx.fragment.app.DialogFragment

import com.google.android.material.datepicker.MaterialDatePicker

import country.Country

import nu.veldezo.event_core.data.model.RaceState

import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/**
 * Applies a change from one of the filter sections to the filter of [owner];
 * [id] selects which section the change comes from.
 */
class FilterStateCallback(
    @JvmField val owner: EventFilterAdapter,
    @JvmField val id: Int
) : (Any?) -> Any? {
    /**
     * Except for ids 4 and 6, each change builds a new filter with copy and passes it to listener;
     * adapter.filter is never modified in place.
     */
    override fun invoke(input: Any?): Any {
        val anyOwner = owner
        val anyItem = input
        return when(id){
            // toggle the sport; an empty selection means no sport filter
            0 -> {
                val adapter = anyOwner as EventFilterAdapter
                val item = anyItem as SportItem
                // A null sport list counts as empty, and the copy leaves the current filter
                // untouched.
                val sports = adapter.filter.sport?.toMutableList() ?: mutableListOf()
                val sport = item.sport
                if (sports.contains(sport)) {
                    sports.remove(sport)
                } else {
                    sports.add(sport)
                }
                adapter.listener(
                    adapter.filter.copy(
                        sport = sports.ifEmpty { null }
                    )
                )
                Unit
            }
            1 -> {
                val adapter = anyOwner as EventFilterAdapter
                // A null country clears the country filter; id 5 does the same for the date range.
                val range = anyItem as Country?
                adapter.listener(adapter.filter.copy(country = range))
                Unit
            }
            2 -> {
                val adapter = anyOwner as EventFilterAdapter
                val ids = anyItem as List<Int>?
                adapter.listener(adapter.filter.copy(distance = ids))
                Unit
            }
            3 -> {
                val adapter = anyOwner as EventFilterAdapter
                val ids = anyItem as List<RaceState>?
                adapter.listener(adapter.filter.copy(state = ids))
                Unit
            }
            4 -> {
                // Id 4 leaves the filter unchanged; it shows the picker with the owner's
                // fragment manager.
                val fragment: DialogFragment = anyItem as MaterialDatePicker<*>
                fragment.show((anyOwner as EventFilterAdapter).fragment, null)
                Unit
            }
            5 -> {
                val adapter = anyOwner as EventFilterAdapter
                val range = anyItem as DateRange?
                adapter.listener(adapter.filter.copy(date = range))
                Unit
            }
            // expand or collapse the section of the key
            else -> {
                val adapter = anyOwner as EventFilterAdapter
                val key = anyItem as EventFilterKey
                // Toggles expandedKeys in place without calling listener, so the filter stays the
                // same.
                if (key !in adapter.expandedKeys) adapter.expandedKeys.add(key) else adapter.expandedKeys.remove(key)
                Unit
            }
        }
    }
}
