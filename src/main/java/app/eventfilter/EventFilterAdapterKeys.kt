package app.eventfilter

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/**
 * The section the filter list shows open: setting a key opens its section (the others keep their
 * state); reading gives the section opened last.
 */
var EventFilterAdapter.currentKey: EventFilterKey?
    get() = expandedKeys.lastOrNull()
    set(value) {
        if (value != null && value !in expandedKeys) {
            expandedKeys.add(value)
            notifyDataSetChanged()
        }
    }
