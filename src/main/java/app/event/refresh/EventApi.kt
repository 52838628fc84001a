package app.event.refresh

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The event endpoints of the event API.
 */
interface EventApi {
    @GET("events/{id}")
    suspend fun getEvent(@Path("id") eventId: Long): Event

    /** One page of the events the app can show. */
    @GET("events")
    suspend fun getPaged(@Query("page") page: Int): PagedCollection<Event>

    /** One page of the notifications of the event [eventId], newest first. */
    @GET("events/{id}/notifications")
    suspend fun getNotifications(@Path("id") eventId: Long, @Query("page") page: Int): PagedCollection<Notification>
}
