package app.web

import androidx.fragment.app.Fragment

/** Opens web addresses outside the app, under the name the article screens call. */
object UrlLauncher {
    @JvmStatic
    fun openUrl(fragment: Fragment, url: String?) = links.UrlLauncher.openUrl(fragment, url)
}
