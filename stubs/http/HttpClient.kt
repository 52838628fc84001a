// Stand-in for the shrunk OkHttp client under the name the code calls: a call factory over a
// published okhttp3.OkHttpClient built from an HttpClientBuilder. The setting
// `app.server.<host>` (a system property holding a base URL such as http://127.0.0.1:8080) sends
// the calls for <host> to that server instead: the start and the tests point the app's hosts at
// the stand-in servers on loopback with it.
package http

import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClient(builder: HttpClientBuilder) : Call.Factory {
    private val client: OkHttpClient = OkHttpClient.Builder().apply {
        for (interceptor in builder.interceptors) {
            addInterceptor(interceptor)
        }
        builder.authenticator?.let { authenticator(it) }
        builder.crashHandler?.let { eventListenerFactory(it) }
    }.build()

    override fun newCall(request: Request): Call {
        val server = System.getProperty("app.server." + request.url.host) ?: return client.newCall(request)
        val target = server.toHttpUrl()
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return client.newCall(request.newBuilder().url(url).build())
    }
}
