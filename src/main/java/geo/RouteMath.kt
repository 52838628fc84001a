package geo

import com.google.android.gms.maps.model.LatLng
import domain.RoutePosition
import geometry.GeoMath

object RouteMath {
    /** Where one is after [distance] metres along [route] from point [startIndex]. */
    fun positionAfter(distance: Double, startIndex: Int, route: List<LatLng>): RoutePosition {
        var left = distance
        var index = startIndex.coerceIn(0, route.lastIndex)
        while (index < route.lastIndex) {
            val step = GeoMath.angleBetween(route[index], route[index + 1]) * 6371009.0
            if (left < step) return RoutePosition(if (step > 0) (left / step).toFloat() else 0f, index)
            left -= step
            index++
        }
        return RoutePosition(0f, index)
    }
}
