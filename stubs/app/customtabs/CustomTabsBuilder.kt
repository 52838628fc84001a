// Stand-in for the browser library's shrunk CustomTabsIntent.Builder: it fills a VIEW intent with
// the custom tabs extras and builds the intent with its start animation.
package app.customtabs

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.internal.measurement.K1_2

class CustomTabsBuilder {
    @JvmField
    val intent: Any = Intent(Intent.ACTION_VIEW)

    /** The toolbar and other colors used whatever the color scheme. */
    @JvmField
    var defaultColorSchemeBundle: Bundle? = null

    @JvmField
    var startAnimationOptions: ActivityOptions? = null

    /** The custom tabs intent: the launch intent in b, the start animation bundle in c. */
    fun build(): K1_2 {
        val launch = intent as Intent
        if (!launch.hasExtra(EXTRA_SESSION)) {
            // No session: the extra must still be present for the browser to open a custom tab.
            launch.putExtras(Bundle().apply { putBinder(EXTRA_SESSION, null) })
        }
        defaultColorSchemeBundle?.let { launch.putExtras(it) }
        launch.putExtra(EXTRA_SHARE_STATE, 0)
        return K1_2(launch, startAnimationOptions?.toBundle())
    }

    private companion object {
        const val EXTRA_SESSION = "android.support.customtabs.extra.SESSION"
        const val EXTRA_SHARE_STATE = "androidx.browser.customtabs.extra.SHARE_STATE"
    }
}
