// Stand-in for the shrunk OkHttp real interceptor chain under the name the code calls: it hands
// an interceptor the request and passes it on through the published okhttp3 chain.
package eh

import Zg.D_2
import Zg.G_2
import Zg.t_2
import okhttp3.Interceptor

class e_2(private val chain: Interceptor.Chain) : t_2 {
    /** The request on its way out. */
    @JvmField
    val e: D_2 = D_2(chain.request())

    /** Sends [request] on through the rest of the chain and returns its response. */
    fun b(request: D_2): G_2 = G_2(chain.proceed(request.request))
}
