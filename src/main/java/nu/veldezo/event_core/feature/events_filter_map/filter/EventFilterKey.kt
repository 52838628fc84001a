package nu.veldezo.event_core.feature.events_filter_map.filter

/**
 * One key per filter option. Ordinals follow declaration order, so reordering changes any
 * ordinal-based use.
 */
enum class EventFilterKey {
    /**
     * Search query
     */
    QUERY,
    /**
     * Sport
     */
    SPORT,
    /**
     * Event date
     */
    DATE,
    /**
     * Country of the event.
     */
    COUNTRY,
    /**
     * Length of the race/event
     */
    DISTANCE,
    STATE,
    /**
     * Location radius of the race/event
     */
    RADIUS,
    /**
     * Order of the filter results
     */
    SORT_BY,
    /**
     * Order direction of the filter results
     */
    SORT_DESCENDING,
}
