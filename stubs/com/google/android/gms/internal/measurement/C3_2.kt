// Stand-in for the shrunk compiled flag accessor of the measurement code in Play services: a reads
// whether arrays may be persisted in stored bundles.
package com.google.android.gms.internal.measurement

import com.google.android.gms.measurement.internal.y_2

object C3_2 {
    @JvmStatic
    fun a(): Boolean = y_2.Q0.get()
}
