// Stand-in for the shrunk OkHttp request under the name the code calls: the published
// okhttp3.Request it holds.
package Zg

import okhttp3.Request

class D_2(val request: Request) {
    /** A builder that starts from this request. */
    fun p(): C_2 = C_2(request.newBuilder())
}
