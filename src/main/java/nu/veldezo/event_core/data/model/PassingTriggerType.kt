package nu.veldezo.event_core.data.model

/**
 * What triggers a passing: a timeline (timing point) crossing, a covered distance, or both.
 */
enum class PassingTriggerType {
    TIMELINE,
    DISTANCE,
    MIXED
}
