// Stand-in for the shrunk Compose runtime updateChangedFlags under the name the code calls: the
// change flags a restarted composable passes on to what it calls.
package app.dispatch

object ChangedFlags {
    // The low and high bit of each three-bit parameter field after the force bit.
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH_BITS = LOW_BITS shl 1
    private const val OTHER_BITS = (LOW_BITS or HIGH_BITS).inv()

    /**
     * [flags] with every parameter field marked "same" (high bit) turned into "uncertain" (low
     * bit), since a restart cannot tell whether the caller's value is still the same; fields
     * marked "different" and the other bits are kept.
     */
    @JvmStatic
    fun update(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and OTHER_BITS) or (low or (high shr 1)) or ((low shl 1) and high)
    }
}
