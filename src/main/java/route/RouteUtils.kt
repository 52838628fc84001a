package route

import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.util.LocationUtils

/** Route path helpers of the map's marker layer. */
object RouteUtils {
    /**
     * The points of [path] on one side of [index]: BACKWARD those up to and including it, FORWARD
     * those after it; an index outside the path is clamped to it.
     */
    @JvmStatic
    fun pointsTowards(index: Int, path: List<LatLng>, direction: LocationUtils.Direction): List<LatLng> {
        val split = (index + 1).coerceIn(0, path.size)
        return when (direction) {
            LocationUtils.Direction.BACKWARD -> path.subList(0, split).toList()
            LocationUtils.Direction.FORWARD -> path.subList(split, path.size).toList()
        }
    }
}
