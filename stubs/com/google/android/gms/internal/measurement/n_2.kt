// Stand-in for the shrunk value type of the measurement script runtime in Play services: every
// value a script statement yields or a scope holds is an n_2; A3 is the undefined value.
package com.google.android.gms.internal.measurement

interface n_2 {
    companion object {
        /** The undefined value: the result of an empty statement list or block. */
        @JvmField
        val A3: n_2 = object : n_2 {
            override fun toString(): String = "undefined"
        }
    }
}
