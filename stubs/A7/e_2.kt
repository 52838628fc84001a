// Stand-in for the shrunk Maps SDK GoogleMap under the name the code calls: the shrunk method
// names over the published map of play-services-maps.
package A7

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.MapStyleOptions

class e_2(val map: GoogleMap) {
    /** The map's delegate, through which binder calls reach the map (timetable). */
    val a: MapDelegate get() = MapDelegate(map)

    /** The map's UI settings (getUiSettings). */
    fun e(): MapUiSettings = MapUiSettings(map.uiSettings)

    /** Styles the base map (setMapStyle); true when the style was applied. */
    fun g(style: MapStyleOptions?): Boolean = map.setMapStyle(style)

    /** Shows or hides the my-location layer (setMyLocationEnabled); needs a location permission. */
    @Suppress("MissingPermission")
    fun h(enabled: Boolean) {
        map.isMyLocationEnabled = enabled
    }

    /** Calls [callback] once the map has finished rendering (setOnMapLoadedCallback). */
    fun k(callback: GoogleMap.OnMapLoadedCallback) {
        map.setOnMapLoadedCallback(callback)
    }

    /** Sets the listener of taps on the map (setOnMapClickListener). */
    fun j(listener: GoogleMap.OnMapClickListener) {
        map.setOnMapClickListener(listener)
    }

    /** Sets the listener of marker clicks (setOnMarkerClickListener). */
    fun l(listener: GoogleMap.OnMarkerClickListener) {
        map.setOnMarkerClickListener(listener)
    }

    /**
     * The same role for a listener of marker info: a tapped marker is handed to
     * [listener]'s onInfoWindowClick, and the map's default tap handling (info window, camera)
     * still runs.
     */
    fun l(listener: GoogleMap.OnInfoWindowClickListener) {
        map.setOnMarkerClickListener { marker ->
            listener.onInfoWindowClick(marker)
            false
        }
    }

    /** Pads the map on its left and top edges (setPadding with zero right and bottom). */
    fun m(left: Int, top: Int) {
        map.setPadding(left, top, 0, 0)
    }

    /** Whether the my-location layer shows (isMyLocationEnabled); enabling needs a location permission. */
    var isMyLocationEnabled: Boolean
        get() = map.isMyLocationEnabled
        @Suppress("MissingPermission")
        set(enabled) {
            map.isMyLocationEnabled = enabled
        }

    /** Sets or clears the listener of camera moves. */
    fun setOnCameraMoveStartedListener(listener: GoogleMap.OnCameraMoveStartedListener?) {
        map.setOnCameraMoveStartedListener(listener)
    }

    /** Adds a marker; null when the map could not add it. */
    fun addMarker(options: MarkerOptions): Marker? = map.addMarker(options)

    /** Adds a circle. */
    fun addCircle(options: CircleOptions): Circle = map.addCircle(options)

    /** Moves the camera with an animation. */
    fun animateCamera(update: CameraUpdate) {
        map.animateCamera(update)
    }

    /** Moves the camera at once. */
    fun moveCamera(update: CameraUpdate) {
        map.moveCamera(update)
    }
}
