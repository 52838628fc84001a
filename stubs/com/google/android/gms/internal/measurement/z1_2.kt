// Stand-in for the shrunk statement message of the measurement script runtime in Play services: a
// number, a list of statements, or an operation with its argument statements.
package com.google.android.gms.internal.measurement

class z1_2(
    @JvmField val type: Int,
    @JvmField val number: Double = 0.0,
    @JvmField val op: zzbv? = null,
    @JvmField val children: List<z1_2> = emptyList(),
) {
    companion object {
        const val TYPE_NUMBER = 1
        const val TYPE_LIST = 2
        const val TYPE_STATEMENT = 3
    }
}
