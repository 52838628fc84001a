package nu.veldezo.event_core.data.model

/**
 * The screen a button filter opens to pick its value.
 */
enum class FilterScreenType {
    COUNTRY,
}
