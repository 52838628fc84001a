// Stand-in for the shrunk internal of the measurement code in Play services (the callback of a network
// request made for an app: a batch upload or a config fetch) under the name the code calls.
package com.google.android.gms.measurement.internal

import java.io.IOException

interface Y_2 {
    /**
     * The request for [url] ended with HTTP [statusCode], the transport [exception] if any, the
     * [response] body and the response [headers].
     */
    fun b(url: String?, statusCode: Int, exception: IOException?, response: ByteArray?, headers: Map<*, *>?)
}
