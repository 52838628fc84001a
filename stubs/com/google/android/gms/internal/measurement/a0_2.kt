// Stand-in for the shrunk platform module of the measurement script runtime in Play services, the
// value registered as "internal.platform" in the module table.
package com.google.android.gms.internal.measurement

class a0_2 : n_2 {
    override fun toString(): String = "[object Object]"
}
