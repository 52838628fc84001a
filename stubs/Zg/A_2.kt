// Stand-in for the shrunk OkHttp client under the name the code calls: a call factory over a
// published okhttp3.OkHttpClient built from a z_2. As with http.HttpClient, the setting
// `app.server.<host>` (a system property holding a base URL such as http://127.0.0.1:8080) sends
// the calls for <host> to that server instead.
package Zg

import eh.e_2
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class A_2(builder: z_2) : Call.Factory {
    private val client: OkHttpClient = OkHttpClient.Builder().apply {
        for (interceptor in builder.c) {
            addInterceptor { chain -> interceptor.intercept(e_2(chain)).response }
        }
    }.build()

    override fun newCall(request: Request): Call {
        val server = System.getProperty("app.server." + request.url.host) ?: return client.newCall(request)
        val target = server.toHttpUrl()
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return client.newCall(request.newBuilder().url(url).build())
    }
}
