// Stand-in for the shrunk spherical geometry helper of the Maps utility library (SphericalUtil's
// angle between two points) under the name the marker animation calls.
package L4

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

object t_2 {
    /** The angle in radians between [from] and [to] on the unit sphere; times the earth's radius it is their distance. */
    @JvmStatic
    fun d(from: LatLng, to: LatLng): Double = SphericalUtil.computeDistanceBetween(from, to) / 6371009.0
}
