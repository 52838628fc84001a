// Stand-in for the shrunk OkHttp client under the name the code calls: a call factory over a
// published okhttp3.OkHttpClient built from an HttpClientBuilder. It obeys the `app.server.<host>`
// setting (see toConfiguredServer).
package http

import okhttp3.Call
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

    override fun newCall(request: Request): Call = client.newCall(toConfiguredServer(request))
}
