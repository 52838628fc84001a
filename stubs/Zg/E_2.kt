// Stand-in for the shrunk OkHttp request body under the name the code calls: the published
// okhttp3.RequestBody it holds writes itself to the buffer.
package Zg

import oh.h_2
import okhttp3.RequestBody

class E_2(val body: RequestBody) {
    /** Writes the body to [sink] (writeTo). */
    fun c(sink: h_2) = body.writeTo(sink.buffer)
}
