/*
 * Pairs a filter option with its entered value, null when unset.
 */
package app.filter

import nu.veldezo.event_core.data.model.FilterOption

data class FilterItemData(
    val filterOption: FilterOption, val filterValue: String?
)
