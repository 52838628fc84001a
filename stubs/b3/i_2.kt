// Stand-in for the shrunk Google Maps map-click listener (GoogleMap.OnMapClickListener) under the name the code calls.
package b3

import com.google.android.gms.maps.model.LatLng

fun interface i_2 {
    /** Called with the map position that was tapped. */
    fun c(latLng: LatLng)
}
