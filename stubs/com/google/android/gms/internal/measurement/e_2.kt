// Stand-in for the shrunk array value of the measurement script runtime in Play services: a sparse
// array; D iterates the set indices in ascending order and w reads one (a hole reads as undefined).
package com.google.android.gms.internal.measurement

import java.util.TreeMap

class e_2(values: List<n_2>) : n_2 {
    private val elements = TreeMap<Int, n_2>()

    init {
        values.forEachIndexed { index, value -> elements[index] = value }
    }

    fun D(): Iterator<Int> = elements.keys.iterator()

    fun w(index: Int): n_2 = elements[index] ?: n_2.A3
}
