package nu.veldezo.event_core.data.model

/**
 * How a race's times start: at the gun for everyone, or per participant when crossing the start
 * mat (chip time).
 */
enum class RaceStartType {
    GUNTIME,
    CHIPTIME
}
