// Stand-in for the shrunk internal of the measurement code in Play services (the server-side tagging
// upload service of host a) under the name the code calls.
package com.google.android.gms.measurement.internal

import android.os.Looper

class D0_2(@JvmField val a: r0_2) {
    /** Uploads block on the network, so they must not run on the main thread. */
    fun m1() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Call expected from worker thread" }
    }

    fun r(): r0_2.Logs = a.logs
}
