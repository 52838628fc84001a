// Stand-in for the shrunk Compose density contract (Density) under the name the code calls: the
// screen's pixels per dp and the dp-to-pixel conversion.
package unit


interface ScreenDensity {
    /** Pixels per dp, e.g. 2.0 on an xhdpi screen. */
    fun density(): Float

    /** Converts [dp] to pixels: 8 dp at density 2.0 are 16 px. */
    fun toPx(dp: Float): Float = dp * density()
}
