package nu.veldezo.event_core.data.model

/** A unit speeds are shown in; [factor] converts km/h into it. */
enum class UnitSpeed(val factor: Double) {
    KILOMETERS_PER_HOUR(1.0),
    MILES_PER_HOUR(1.0 / 1.609344),
}
