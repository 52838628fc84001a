// Stand-in for the shrunk OkHttp client under the name the code calls: a call factory over a
// published okhttp3.OkHttpClient built from a z_2. It obeys the `app.server.<host>` setting (see
// http.toConfiguredServer).
package Zg

import eh.e_2
import http.toConfiguredServer
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class A_2(builder: z_2) : Call.Factory {
    private val client: OkHttpClient = OkHttpClient.Builder().apply {
        for (interceptor in builder.c) {
            addInterceptor { chain -> interceptor.intercept(e_2(chain)).response }
        }
    }.build()

    override fun newCall(request: Request): Call = client.newCall(toConfiguredServer(request))
}
