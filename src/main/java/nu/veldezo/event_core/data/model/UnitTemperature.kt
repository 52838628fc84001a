package nu.veldezo.event_core.data.model

/** A unit temperatures are shown in. */
enum class UnitTemperature : models.ChatItemHolder {
    CELSIUS,
    FAHRENHEIT,
}
