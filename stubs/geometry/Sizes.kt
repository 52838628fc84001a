// Stand-in for the shrunk internal of Compose geometry (the static accessors of Size, a packed
// Long) under the name the code calls.
package geometry

/** Sizes packed into a Long as Compose packs Size: the width's float bits high, the height's low. */
object Sizes {
    /** The size [width] x [height], packed. */
    @JvmStatic
    fun of(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits(size.toInt())

    /** Whether both sizes have the same width and height. */
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = width(first) == width(second) && height(first) == height(second)
}
