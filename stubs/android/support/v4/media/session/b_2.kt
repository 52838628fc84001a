// Stand-in for the shrunk helper class b_2 that R8 placed in this package: D turns a map position
// into a platform Location, so that distances to it can be measured.
package android.support.v4.media.session

import android.location.Location
import com.google.android.gms.maps.model.LatLng

object b_2 {
    @JvmStatic
    fun D(latLng: LatLng): Location = Location("").apply {
        latitude = latLng.latitude
        longitude = latLng.longitude
    }
}
