// Stand-in for the shrunk internal of the measurement code in Play services (the callback of one
// server-side tagging upload) under the name the code calls.
package com.google.android.gms.measurement.internal

import java.io.IOException

interface S0_2 {
    /** The upload ended with HTTP [status], the transport [error] if any, and the response [body]. */
    fun a(status: Int, error: IOException?, body: ByteArray?)
}
