package app.weatherkit

import android.content.Context
import android.content.pm.PackageManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs weather requests with the developer token the app declares in its manifest meta-data
 * under [TOKEN_KEY]. Without one, requests go out unsigned and the service answers 401.
 */
class WeatherKitAuthenticator(private val context: Context) : Interceptor {

    /** Read on the first request, not at construction. */
    private val token: String? by lazy {
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData
            ?.getString(TOKEN_KEY)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = token ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }

    private companion object {
        const val TOKEN_KEY = "weatherkit_token"
    }
}
