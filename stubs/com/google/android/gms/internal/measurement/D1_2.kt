// Stand-in for the shrunk owner of a measurement handler in Play services: while a (active) is set
// under lock b, messages are posted to handler e.
package com.google.android.gms.internal.measurement

import android.os.Handler

class D1_2(@JvmField val e: Handler) {
    @JvmField
    val b: Any = Any()

    @JvmField
    var a: Boolean = false
}
