// Stand-in for the Compose runtime's updateChangedFlags (RecomposeScopeImpl) under the name the
// code calls: a restarted composable's changed flags, each parameter's "same" or "different"
// state turned into "uncertain", its static bit kept.
package runtime

object ComposeRuntime {
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH_BITS = LOW_BITS shl 1
    private const val OTHER_BITS = (LOW_BITS or HIGH_BITS).inv()

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and OTHER_BITS) or (low or (high shr 1)) or ((low shl 1) and high)
    }
}
