package app.route

import app.event.ui.IndexWithFraction
import app.geo.SphericalUtils
import com.google.android.gms.maps.model.LatLng

/**
 * Where a participant is on the route [points] after covering [distance] metres from the point at
 * [startIndex]: the index of the segment's first point and the fraction of that segment covered.
 * Past the last point it stays at the last point.
 */
fun computeValue(distance: Double, startIndex: Int, points: List<LatLng>): IndexWithFraction {
    val lastIndex = points.lastIndex
    var index = startIndex.coerceIn(0, maxOf(lastIndex, 0))
    var remaining = distance
    while (index < lastIndex) {
        val segment = SphericalUtils.computeDistanceBetween(points[index], points[index + 1])
        if (remaining < segment) {
            return IndexWithFraction((remaining / segment).toFloat(), index)
        }
        remaining -= segment
        index++
    }
    return IndexWithFraction(0f, index)
}
