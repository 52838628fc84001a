package navigation

import androidx.fragment.app.Fragment

/** Opens addresses for a fragment in the device's browser. */
class BrowserNavigation(private val fragment: Fragment) {
    /** Opens [url]; nothing happens when it is blank or no app opens it. */
    fun openUrlInAppBrowser(url: String) {
        links.UrlLauncher.openUrl(fragment, url)
    }
}

/** The address opener of [fragment], made on first use. */
fun lazyNavigationHelper(fragment: Fragment): Lazy<BrowserNavigation> = lazy { BrowserNavigation(fragment) }
