// Stand-in for the map utilities' shrunk spherical interpolation under the name the code calls: it
// is android-maps-utils' SphericalUtil.interpolate (the published library).
package geo

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

object BitmapUtils {
    /** The point at [fraction] of the great-circle way from [from] to [to]. */
    @JvmStatic
    fun interpolate(from: LatLng, to: LatLng, fraction: Float): LatLng = SphericalUtil.interpolate(from, to, fraction.toDouble())
}
