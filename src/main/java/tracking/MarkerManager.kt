package tracking

import com.google.android.gms.maps.model.Marker

/** The participants' markers on the tracking map, by participant id. */
class MarkerManager {
    val markers: MutableMap<Long, Marker> = mutableMapOf()

    /** Removes every marker from the map and forgets it. */
    fun clearMarkers() {
        markers.values.forEach { it.remove() }
        markers.clear()
    }
}
