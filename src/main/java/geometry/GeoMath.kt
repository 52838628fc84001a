package geometry

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

object GeoMath {
    /** The central angle between two points in radians (the map utilities' distance over the earth's radius). */
    fun angleBetween(from: LatLng, to: LatLng): Double = SphericalUtil.computeDistanceBetween(from, to) / 6371009.0
}
