package api

import nu.veldezo.event_core.data.model.Timeline
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The timeline endpoints of the event API, implemented by the REST client's create().
 */
interface TimelineApi {
    /** The first page of the timeline of the event with [eventId]. */
    @GET("events/{id}/timeline")
    suspend fun getTimeline(@Path("id") eventId: Long): Timeline

    /** A further page of a timeline, at the address its pagination gave as next. */
    @GET
    suspend fun getTimelinePage(@Url url: String): Timeline
}
