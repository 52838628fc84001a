package maps

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.j_2
import com.google.android.gms.maps.model.m_2

/**
 * A ready map as the app's screens hold it: the overlays and the camera are changed through it,
 * and [map] is the map itself.
 */
class FilterMapController(val map: GoogleMap) {

    /** Removes every marker, line and other overlay from the map. */
    fun clear() {
        map.clear()
    }

    /** Adds the marker [options] describe; null when the map refused it. */
    fun addMarker(options: j_2): Marker? = map.addMarker(options.toMarkerOptions())

    /** Draws the line [options] describe. */
    fun addPolyline(options: m_2): Polyline = map.addPolyline(options.toPolylineOptions())

    /** Moves the camera at once to [update]. */
    fun moveCamera(update: CameraUpdate) {
        map.moveCamera(update)
    }
}
