// Stand-in for the shrunk require function of the measurement script runtime in Play services: it
// looks modules up in the module table at call time, so modules added later are found too.
package com.google.android.gms.internal.measurement

class a4_2(private val modules: u2_2) : n_2 {
    fun require(name: String): n_2 =
        modules.a[name] as n_2? ?: throw IllegalArgumentException("Cannot find module $name")
}
