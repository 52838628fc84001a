package nu.veldezo.event_core.data.model

/**
 * Which clock a ranking is ordered by: the participant's own chip time, the race time, or the gun
 * time from the start signal. Stored by constant name.
 */
enum class TimingType {
    CHIPTIME,
    RACETIME,
    GUNTIME,
}
