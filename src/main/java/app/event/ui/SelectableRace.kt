package app.event.ui

import nu.veldezo.event_core.data.model.Race

/**
 * Immutable, so changing the selection means creating a copy.
 */
data class SelectableRace(
    val race: Race,
    val selected: Boolean
) {
    /** Whether the race is the chosen one. */
    val isSelected: Boolean get() = selected
}
