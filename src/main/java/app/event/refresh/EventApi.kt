package app.event.refresh

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The event endpoints of the event API.
 */
interface EventApi {
    @GET("events/{id}")
    suspend fun getEvent(@Path("id") eventId: Long): Event

    /** One page of the events the app can show. */
    @GET("events")
    suspend fun getPaged(@Query("page") page: Int): PagedCollection<Event>

    /** The event whose id is [id], written as text. */
    @GET("events/{id}")
    suspend fun getById(@Path("id") id: String): Event

    /** The first page of the events the app can show. */
    @GET("events")
    suspend fun getList(): PagedCollection<Event>

    /** The page of the events list that holds the event (race) [raceId]. */
    @GET("events")
    suspend fun getForRace(@Query("race_id") raceId: Long): PagedCollection<Event>

    /** The events of the shared list [token] (Base64-encoded), [perPage] at most. */
    @GET("events")
    suspend fun getListByToken(@Query("token") token: String?, @Query("per_page") perPage: Int): PagedCollection<Event>

    /** The events of the user's category, the followed ones. */
    @GET("events/categories")
    suspend fun getCategories(): PagedCollection<Event>

    /** One page of the notifications of the event [eventId], newest first. */
    @GET("events/{id}/notifications")
    suspend fun getNotifications(@Path("id") eventId: Long, @Query("page") page: Int): PagedCollection<Notification>

    /** The first page of the events whose name or place holds [query]; every event when it is null. */
    @GET("events")
    suspend fun search(@Query("query") query: String?): PagedCollection<Event>

    /** The page of events at [url], a page's link to the next one. */
    @GET
    suspend fun getPage(@Url url: String): PagedCollection<Event>

    /** The page of notifications at [url], a page's link to the next one. */
    @GET
    suspend fun getNotificationsPage(@Url url: String): PagedCollection<Notification>
}
