// Stand-in for the shrunk Compose arc spline segment (ArcSpline.Arc): one piece of a keyframe arc
// path from (x1, y1) at time1 to (x2, y2) at time2.
package animation

/**
 * [mode]: 1 starts vertical, 2 starts horizontal, 3 is a straight line, 4 arcs above and 5 below.
 */
class ArcSegment(
    @JvmField val mode: Int,
    @JvmField val time1: Float,
    @JvmField val time2: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
)
