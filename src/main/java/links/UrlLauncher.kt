package links

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens web addresses outside the app. */
object UrlLauncher {

    /**
     * Opens [url] in the app the device has for it (its browser, for a web page); a missing or
     * blank address, or one that no app opens, is ignored.
     */
    @JvmStatic
    fun openUrl(fragment: Fragment, url: String?) {
        if (url.isNullOrBlank()) return
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app on the device opens this address.
        }
    }
}
