package nu.veldezo.event_core.data.model

/**
 * The state of a GPS tracking session. Stored by constant name, in this mixed case.
 */
enum class GpsSessionState {
    Started,
    Paused,
}
