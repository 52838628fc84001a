package maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/*
 * The calls the event filter map makes on its FilterMapController, over the published map.
 */

/** Asks the map fragment for its map and hands it to [onReady], wrapped, once it is ready. */
fun SupportMapFragment.i(onReady: (FilterMapController) -> Unit) {
    getMapAsync { googleMap -> onReady(FilterMapController(googleMap)) }
}

/** Shows or hides the my-location layer; needs a location permission. */
@Suppress("MissingPermission")
fun FilterMapController.setMyLocationEnabled(enabled: Boolean) {
    map.isMyLocationEnabled = enabled
}

/** Pads the map at its top and bottom, so that its centre sits in the part between. */
fun FilterMapController.setVerticalPadding(top: Int, bottom: Int) {
    map.setPadding(0, top, 0, bottom)
}

/** Calls [onLoaded] once the map has finished rendering. */
fun FilterMapController.setOnMapLoadedCallback(onLoaded: () -> Unit) {
    map.setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback { onLoaded() })
}

/** Styles the base map; true when the style was applied. */
fun FilterMapController.setMapStyle(style: MapStyleOptions?): Boolean = map.setMapStyle(style)

/** The map's UI settings. */
val FilterMapController.uiSettings: UiSettings
    get() = map.uiSettings

/** The app's map controls: no map toolbar and no compass; zoom by gestures. */
fun UiSettings.applyDefaults() {
    isMapToolbarEnabled = false
    isCompassEnabled = false
    isZoomControlsEnabled = false
    isMyLocationButtonEnabled = false
}

/** Sets the listener of marker clicks; it returns whether it handled the click. */
fun FilterMapController.setOnMarkerClickListener(onClick: (Marker) -> Boolean) {
    map.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { onClick(it) })
}

/** Adds the marker [options] describe; null when the map refused it. */
fun FilterMapController.addMarker(options: MarkerOptions): Marker? = map.addMarker(options)
