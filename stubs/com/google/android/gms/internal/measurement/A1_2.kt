// Stand-in for the shrunk Gservices holder of Play services under the name the code calls: the one
// Gservices cache of the process.
package com.google.android.gms.internal.measurement

import android.os.Handler
import android.os.Looper

object A1_2 {
    @JvmField
    val a: D1_2 = D1_2(Handler(Looper.getMainLooper()))
}
