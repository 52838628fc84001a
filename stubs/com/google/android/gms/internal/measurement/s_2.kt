// Stand-in for the shrunk operation group of the measurement script runtime in Play services: one
// group (bitwise, comparison, control, logical, loops, math, fallback, variables; kind 0..7) lists
// in a the operations it handles.
package com.google.android.gms.internal.measurement

class s_2(@JvmField val kind: Int) {
    @JvmField
    val a: ArrayList<zzbv> = ArrayList()

    /**
     * Runs operation [name] with [args] in [scope]. This base group runs none of its own, so every
     * operation is unsupported here.
     */
    fun b(name: String, scope: scopes.EvalScope, args: List<n_2>): n_2 =
        throw IllegalArgumentException("Command not supported")
}
