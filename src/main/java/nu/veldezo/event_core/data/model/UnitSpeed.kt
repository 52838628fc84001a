package nu.veldezo.event_core.data.model

/** A unit speeds are shown in. */
enum class UnitSpeed {
    KILOMETERS_PER_HOUR,
    MILES_PER_HOUR,
}
