package nu.veldezo.event_core.data.model

/**
 * Whether a ranking's results are final. Stored by constant name.
 */
enum class RankingStatus {
    OFFICIAL,
    UNOFFICIAL,
}
