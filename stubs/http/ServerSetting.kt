// Part of the HTTP stand-ins: the setting `app.server.<host>` (a system property holding a base URL
// such as http://127.0.0.1:8080) sends the calls for <host> to that server instead; the start and
// the tests point the app's hosts at the stand-in servers on loopback with it.
package http

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/** [request], sent to the server that `app.server.<host>` names for its host, if one is set. */
fun toConfiguredServer(request: Request): Request {
    val server = System.getProperty("app.server." + request.url.host) ?: return request
    val target = server.toHttpUrl()
    val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
    return request.newBuilder().url(url).build()
}
