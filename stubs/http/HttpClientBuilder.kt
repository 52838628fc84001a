// Stand-in for the shrunk OkHttp client builder under the name the code calls: the settings that
// HttpClient turns into a published okhttp3.OkHttpClient.
package http

import okhttp3.Authenticator
import okhttp3.EventListener
import okhttp3.Interceptor

class HttpClientBuilder {
    /** The application interceptors, run in list order around every call. */
    val interceptors: MutableList<Interceptor> = ArrayList()

    /** Answers 401 responses; null leaves them as they are. */
    var authenticator: Authenticator? = null

    /** Creates the listener that observes each call, so failed calls can be reported. */
    var crashHandler: EventListener.Factory? = null
}
