package app.weatherkit

import nu.veldezo.event_core.data.model.ListShortcut
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The shortcut endpoints of the event API, implemented by the REST client's create().
 */
interface ShortcutApi {
    /** The shortcuts listed for the event [eventId]. */
    @GET("events/{id}/shortcuts")
    suspend fun getShortcuts(@Path("id") eventId: Long): List<ListShortcut>
}
