// Stand-in for the shrunk Gservices content observer of Play services under the name the code calls:
// a change of the provider marks the cache of [gservices] stale (flag c).
package com.google.android.gms.internal.measurement

import android.database.ContentObserver
import java.util.concurrent.atomic.AtomicBoolean

class E1_2(private val kind: Int, private val gservices: D1_2) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        (gservices.c as AtomicBoolean).set(true)
    }
}
