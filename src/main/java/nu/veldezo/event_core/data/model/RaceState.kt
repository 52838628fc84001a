package nu.veldezo.event_core.data.model

/**
 * Whether a race (or event) is still to come, going on or over. Stored by constant name.
 */
enum class RaceState {
    BEFORE,
    DURING,
    AFTER,
}
