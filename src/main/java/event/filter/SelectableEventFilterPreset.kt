package event.filter

import nu.veldezo.event_core.data.model.EventFilterPreset

/**
 * Preset with selection state
 */
data class SelectableEventFilterPreset(
    val preset: EventFilterPreset,
    val isSelected: Boolean
)
