package api

import nu.veldezo.event_core.data.model.TimetableItem
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The timetable endpoints of the event API, implemented by the REST client's create().
 */
interface TimetableApi {
    /** The program (schedule) of the event [eventId]. */
    @GET("events/{id}/program")
    suspend fun getProgram(@Path("id") eventId: Long): List<TimetableItem>

    /** The timetable of the race [raceId]. */
    @GET("races/{id}/timetable")
    suspend fun getTimetable(@Path("id") raceId: Long): List<TimetableItem>
}
