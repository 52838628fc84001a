// Stand-in for the shrunk constants of the Android fling spline (the OverScroller curve).
package fling

object SplineDefaults {
    /** The point of the curve where the fling turns from its start tension to its end tension. */
    @JvmField
    val inflection: Float = 0.35f
}
