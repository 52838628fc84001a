// Stand-in for the shrunk ZXing BitMatrix under the name the code calls; ZXing's BitMatrix does the
// work.
package u9

import com.google.zxing.common.BitMatrix

/** A grid of bits [a] wide and [b] high, all clear at first. */
class b_2(@JvmField val a: Int, @JvmField val b: Int) {
    private val bits = BitMatrix(a, b)

    /** Whether the bit at column [x], row [y] is set. */
    fun b(x: Int, y: Int): Boolean = bits.get(x, y)

    /** Sets the bit at column [x], row [y]. */
    fun h(x: Int, y: Int) {
        bits.set(x, y)
    }
}
