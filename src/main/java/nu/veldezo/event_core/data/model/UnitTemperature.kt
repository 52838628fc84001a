package nu.veldezo.event_core.data.model

/** A unit temperatures are shown in. */
enum class UnitTemperature {
    CELSIUS,
    FAHRENHEIT;

    /** [celsius] in this unit. */
    fun fromCelsius(celsius: Double): Double = when (this) {
        CELSIUS -> celsius
        FAHRENHEIT -> celsius * 9.0 / 5.0 + 32.0
    }
}
