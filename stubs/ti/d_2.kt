// Stand-in for the shrunk Retrofit call under the name the code calls: the published retrofit2.Call
// it holds.
package ti

import Zg.E_2
import retrofit2.Call

class d_2<T>(val call: Call<T>) {
    /** The call's request, whose body is [Request.e] (request()). */
    fun w(): Request = Request(call.request().body?.let { E_2(it) })

    /** The shrunk request: [e] is its body. */
    class Request(val e: E_2?)
}
