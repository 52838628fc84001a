// Stand-in for the shrunk Compose geometry Offset helpers under the name the code calls: an offset
// packs x in its high 32 bits and y in its low 32 bits, each a float's bits.
package S0

object c_2 {
    /** The x of [packed]. */
    @JvmStatic
    fun e(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /** The y of [packed]. */
    @JvmStatic
    fun f(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}
