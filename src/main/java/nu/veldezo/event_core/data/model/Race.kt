package nu.veldezo.event_core.data.model

import com.google.android.gms.maps.model.LatLng


/**
 * One race of an event; distance is in metres. routes is the course as map points, and the
 * timing loops along it are its checkpoints.
 */
data class Race(
    val id: Long,
    val name: String,
    val distance: Double,
    val sport: Sport,
    val state: RaceState,
    val routes: List<LatLng> = emptyList(),
    val timingLoops: List<TimingLoop> = emptyList(),
) {
    /** The timing loops along the course, in course order. */
    fun checkpoints(): List<TimingLoop> = timingLoops

    /** The course as map points, from start to finish. */
    fun routePoints(): List<LatLng> = routes
}
