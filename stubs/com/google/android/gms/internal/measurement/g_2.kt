// Stand-in for the shrunk number value of the measurement script runtime in Play services: all
// numbers are doubles, as in JavaScript.
package com.google.android.gms.internal.measurement

class g_2(@JvmField val value: Double) : n_2 {
    /** The number. */
    val a: Double
        get() = value

    override fun equals(other: Any?): Boolean = other is g_2 && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
        if (value == Math.rint(value) && !value.isInfinite()) value.toLong().toString() else value.toString()
}
