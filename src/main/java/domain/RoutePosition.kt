package domain

/** A place on a route: the point [index] plus [fraction] of the way to the next point. */
data class RoutePosition(val fraction: Float, val index: Int)
