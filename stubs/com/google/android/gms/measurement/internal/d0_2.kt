// Stand-in for the shrunk measurement storage service of Play services: it reads and writes the
// measurement SharedPreferences (t1) of host a and logs through the host's channels (r).
package com.google.android.gms.measurement.internal

import android.content.Context
import android.content.SharedPreferences

class d0_2(@JvmField val a: r0_2) {
    fun t1(): SharedPreferences =
        a.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE)

    fun r(): r0_2.Logs = a.logs
}
