/*
 * Adds standard headers to every outgoing request: JSON accept, device language, fixed app version
 * values, Android API level, and a bearer Authorization header. The custom header names are built
 * from `appConfig.appName`.
 */
package app.network.sportid

import android.os.Build
import app.config.AppConfig
import com.google.common.util.concurrent.b_2
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

public class SportIdHeaderInterceptor : Interceptor, KoinComponent {
    private val appConfig: AppConfig by inject()

    /**
     * Lazy, so `appConfig` is first resolved on the first request rather than at construction.
     */
    private val headerPrefix: String by lazy {
        appConfig.appName
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Passing the original method and body keeps them unchanged in the copy.
        val request = original.newBuilder().method(original.method, original.body)

        request.addHeader("Accept", "application/json")
        request.addHeader("Accept-Language", Locale.getDefault().language)
        // With appName "App" this sends "X-App-Version-Code: 44637". The version values are fixed
        // in this code.
        request.addHeader("X-$headerPrefix-Version-Code", 44637.toString())
        request.addHeader("X-$headerPrefix-Version-Name", "12.2")
        request.addHeader("X-$headerPrefix-Operating-System", "Android (API level ${Build.VERSION.SDK_INT})")

        // Use the stored token or fall back to the unique identifier
        val token = b_2.w()?.value
            ?: b_2.b.getString("unique_identifier", null)

        // When neither the stored token nor "unique_identifier" is present, the request goes out
        // with no Authorization header.
        if (token != null) {
            request.addHeader("Authorization", "Bearer $token")
        }

        return chain.proceed(request.build())
    }
}
