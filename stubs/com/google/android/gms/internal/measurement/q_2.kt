// Stand-in for the shrunk statement value of the measurement script runtime in Play services: an
// operation not evaluated yet, named by op with its argument values; the interpreter runs it later.
package com.google.android.gms.internal.measurement

class q_2(@JvmField val op: zzbv, @JvmField val args: List<n_2>) : n_2 {
    /** The operation's name, the key its handler is registered under. */
    val a: String
        get() = op.toString()

    /** The argument values. */
    val b: List<n_2>
        get() = args
}
