// Stand-in for the shrunk internal of Compose geometry (a float rectangle) under the name the
// code calls.
package geometry

/** A rectangle from [left], [top] to [right], [bottom] (exclusive), in px. */
data class Bounds(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float
) {
    fun width(): Float = right - left

    fun height(): Float = bottom - top

    /** The size, packed as [Sizes] packs it. */
    fun size(): Long = Sizes.of(width(), height())

    companion object {
        @JvmField
        val ZERO = Bounds(0f, 0f, 0f, 0f)
    }
}
