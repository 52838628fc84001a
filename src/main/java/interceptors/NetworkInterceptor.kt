package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/**
 * One of the interceptors of the main HTTP client, chosen by [type]: 0 logs each request with the
 * status and time of its answer; 1 tries a GET once more when the connection fails.
 */
class NetworkInterceptor(private val type: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return when (type) {
            0 -> {
                val start = System.nanoTime()
                Timber.d("--> %s %s", request.method, request.url)
                val response = chain.proceed(request)
                val millis = (System.nanoTime() - start) / 1_000_000
                Timber.d("<-- %d %s (%d ms)", response.code, request.url, millis)
                response
            }

            else -> try {
                chain.proceed(request)
            } catch (e: IOException) {
                // Only GET is safe to send twice.
                if (request.method != "GET") throw e
                Timber.d(e, "Retrying %s", request.url)
                chain.proceed(request)
            }
        }
    }
}
