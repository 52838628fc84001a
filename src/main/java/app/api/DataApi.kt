package app.api

/**
 * The data endpoint of the event API: the records of an event between two times.
 */
interface DataApi {
    /**
     * The records of [eventId] from [start] to [end], optionally only those called [name], with
     * [params] as further query parameters.
     */
    suspend fun fetch(
        start: Long,
        end: Long,
        eventId: Long?,
        name: String?,
        params: Map<String, String>
    ): Any?
}
