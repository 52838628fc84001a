package app.weatherkit

import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Shortcut
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The shortcut endpoints of the event API, implemented by the REST client's create().
 */
interface ShortcutApi {
    /** The shortcuts listed for the event [eventId]. */
    @GET("events/{id}/shortcuts")
    suspend fun getShortcuts(@Path("id") eventId: Long): List<ListShortcut>

    /** The shortcut [shortcutId] as the event [raceId] shows it. */
    @GET("shortcuts/{id}")
    suspend fun getShortcut(@Path("id") shortcutId: Long, @Query("race_id") raceId: Long): Shortcut
}
