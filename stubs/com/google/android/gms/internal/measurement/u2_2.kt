// Stand-in for the shrunk module table of the measurement script runtime in Play services: a maps
// module names (for example "internal.platform") to the module values that require returns.
package com.google.android.gms.internal.measurement

class u2_2 {
    @JvmField
    var a: MutableMap<Any?, Any?> = HashMap()
}
