package nu.veldezo.event_core.data.model

/**
 * The role a user picks for an event.
 */
enum class ProfileRole {
    PARTICIPANT,
    VOLUNTEER,
    SUPPORTER,
}
