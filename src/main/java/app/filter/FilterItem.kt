package app.filter

import nu.veldezo.event_core.data.model.FilterOption

/**
 * One row of a filter list: the option and its current value, null while nothing is set.
 */
data class FilterItem(
    val filterOption: FilterOption,
    val filterValue: String?,
)
