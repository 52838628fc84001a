/*
 * Pairs a sport with a flag telling whether it is selected.
 */
package app.eventfilter

import nu.veldezo.event_core.data.model.Sport

data class SportItem(
    val sport: Sport,
    val isSelected: Boolean,
)
