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
    DID_NOT_START;

    /** gps: the race as this state places the participant in it: before, during (paused too) or after. */
    val raceState: RaceState
        get() = when (this) {
            BEFORE, DID_NOT_START -> RaceState.BEFORE
            DURING, PAUSED, RESUMED -> RaceState.DURING
            else -> RaceState.AFTER
        }
}
