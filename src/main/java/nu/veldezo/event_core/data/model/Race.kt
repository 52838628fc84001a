package nu.veldezo.event_core.data.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json


/**
 * One race of an event; distance is in metres.
 */
data class Race(
    val id: Long,
    val name: String,
    val distance: Double,
    val sport: Sport,
    val state: RaceState,
    /** The race's timing points, in course order. */
    @Json(name = "timing_loops") val timingLoops: List<TimingLoop> = emptyList(),
    /** gps: how the user's GPS tracking follows the race (PassingDetector). */
    @Json(name = "tracking_mode") val mode: RaceMode = RaceMode.TIMELINE,
    /** livemap: the race's points of interest on the map (drinks posts, toilets...). */
    val pois: List<Poi> = emptyList(),
    /** livemap: when the race starts (the map counts down to it); null when not known. */
    @Json(name = "start_time") val startTime: java.time.ZonedDateTime? = null,
    /** replay: how many replay seconds pass per real second when the race is replayed. */
    @Json(name = "replay_multiplier") val multiplier: Double = 1.0,
) {
    /** The race as the first-commit participants callbacks build their "all races" row; the title is its name, the length its distance. */
    constructor(id: Long, title: String, startTime: java.time.ZonedDateTime, length: Double, state: RaceState, sport: Sport, raceStartType: RaceStartType, stats: RaceStats, meta: models.ParsedObject) :
        this(id, title, length, sport, state, startTime = startTime)

    /** livemap: whether the race is followed live on the map: it has timing loops to pass. */
    val trackingEnabled: Boolean
        get() = timingLoops.isNotEmpty()

    /** The timing loops the map draws as the race's checkpoints: the visible ones, in course order. */
    val checkpoints: List<TimingLoop>
        get() = timingLoops.filter { it.isVisible }

    /**
     * The race's course as the map draws it: the positions of its timing loops in course order,
     * skipping loops without coordinates (0, 0). The race carries no finer route.
     */
    fun routePoints(): List<LatLng> =
        timingLoops.filter { it.latitude != 0.0 || it.longitude != 0.0 }
            .map { LatLng(it.latitude, it.longitude) }

    /** The checkpoints as a list read by call; the same as [checkpoints]. */
    fun checkpoints(): List<TimingLoop> = checkpoints

    /** The race's course as the map draws it; the same as [routePoints]. */
    val routes: List<LatLng>
        get() = routePoints()

    /** The route through the race's passing points; the same as [routePoints]. */
    fun passings(): List<LatLng> = routePoints()

    /** profile: the race's day as the start number sheet shows it: its start time. */
    val date: java.time.ZonedDateTime?
        get() = startTime
}
