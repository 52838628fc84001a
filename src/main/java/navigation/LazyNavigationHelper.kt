package navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens addresses for a fragment in the device's browser. */
class BrowserNavigation(private val fragment: Fragment) {
    /** Opens [url]; nothing happens when it is blank. */
    fun openUrlInAppBrowser(url: String) {
        if (url.isBlank()) return
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            return
        }
    }
}

/** The address opener of [fragment], made on first use. */
fun lazyNavigationHelper(fragment: Fragment): Lazy<BrowserNavigation> = lazy { BrowserNavigation(fragment) }
