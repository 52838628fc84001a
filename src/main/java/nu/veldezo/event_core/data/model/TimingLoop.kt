package nu.veldezo.event_core.data.model


/**
 * A timing point on a race's course; distance is in metres from the start. latitude and longitude
 * place its map marker, type picks the marker's icon, and a hidden loop gets no marker.
 */
data class TimingLoop(
    val id: Long,
    val name: String,
    val distance: Double,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val type: TimingLoopType = TimingLoopType.SPLIT,
    val hidden: Boolean = false,
    /** gps: whether the user's GPS may record the passing of this loop (PassingDetector). */
    @com.squareup.moshi.Json(name = "allows_gps_passing") val allowsGpsPassing: Boolean = false,
    /** livemap: the index of the loop's point in the race's route path (the map's markers move along it); null: not on it. */
    @com.squareup.moshi.Json(name = "route_index") val routeIndex: Int? = null,
    /** livemap: whether passing the loop starts an action (LivePassingMapper's next loop). */
    @com.squareup.moshi.Json(name = "has_action") val hasAction: Boolean = false,
    /** dispatch: whether the loop is a geofence (passed by GPS position, not a mat). */
    @com.squareup.moshi.Json(name = "is_geofence") val isGeofence: Boolean = false,
) {
    /** livemap: the loop's place in the route path, as the marker animation caps a segment at it: [routeIndex], or 0. */
    val index: Int get() = routeIndex ?: 0

    /** livemap: whether this is the race's start loop. */
    val isStart: Boolean get() = type == TimingLoopType.START

    /** Whether the loop gets a marker on the map: every loop that is not hidden. */
    val isVisible: Boolean get() = !hidden
}
