package nu.veldezo.event_core.data.model

/**
 * The kind of control a filter option is shown with; a filter list uses the ordinal as its row
 * view type.
 */
enum class FilterType {
    BUTTON,
    DATE_PICKER,
    RANGE_SLIDER,
    SLIDER,
    TEXT_INPUT,
    TEXT_PICKER,
    TOGGLE,
}
