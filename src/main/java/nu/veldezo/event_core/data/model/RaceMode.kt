package nu.veldezo.event_core.data.model

/**
 * How the user's GPS tracking follows a race: by its timing loops (a passing at the start loop
 * where the loop allows it), by the distance covered, or by distance after a passing at the start.
 */
enum class RaceMode {
    TIMELINE,
    DISTANCE,
    DISTANCE_AFTER_START,
}
