package nu.veldezo.event_core.data.model

/**
 * Where a participant is in the race. Stored by constant name.
 */
enum class ParticipantState {
    BEFORE,
    DURING,
    PAUSED,
    RESUMED,
    AFTER,
    FINISHED,
    DID_NOT_FINISH,
    DISQUALIFIED,
    DID_NOT_START,
}
