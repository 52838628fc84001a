package app.geo

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Geometry on the earth's sphere for map positions.
 */
object SphericalUtils {
    private const val EARTH_RADIUS_METRES = 6_371_009.0

    /**
     * The point at [fraction] of the great-circle way from [from] to [to]: 0 gives from, 1 gives
     * to.
     */
    fun interpolate(from: LatLng, to: LatLng, fraction: Double): LatLng {
        val fromLat = Math.toRadians(from.latitude)
        val fromLng = Math.toRadians(from.longitude)
        val toLat = Math.toRadians(to.latitude)
        val toLng = Math.toRadians(to.longitude)
        val angle = centralAngle(fromLat, fromLng, toLat, toLng)
        // Points too close for a stable spherical interpolation are interpolated linearly.
        if (angle < 1e-6) {
            return LatLng(
                from.latitude + fraction * (to.latitude - from.latitude),
                from.longitude + fraction * (to.longitude - from.longitude),
            )
        }
        val sinAngle = sin(angle)
        val a = sin((1 - fraction) * angle) / sinAngle
        val b = sin(fraction * angle) / sinAngle
        val x = a * cos(fromLat) * cos(fromLng) + b * cos(toLat) * cos(toLng)
        val y = a * cos(fromLat) * sin(fromLng) + b * cos(toLat) * sin(toLng)
        val z = a * sin(fromLat) + b * sin(toLat)
        return LatLng(Math.toDegrees(atan2(z, sqrt(x * x + y * y))), Math.toDegrees(atan2(y, x)))
    }

    /** The great-circle distance between [from] and [to] in metres. */
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double = EARTH_RADIUS_METRES * centralAngle(
        Math.toRadians(from.latitude),
        Math.toRadians(from.longitude),
        Math.toRadians(to.latitude),
        Math.toRadians(to.longitude),
    )

    // Haversine form of the angle between two points, stable for short distances.
    private fun centralAngle(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = sin((lat2 - lat1) / 2)
        val dLng = sin((lng2 - lng1) / 2)
        return 2 * asin(sqrt(dLat * dLat + cos(lat1) * cos(lat2) * dLng * dLng).coerceAtMost(1.0))
    }
}
