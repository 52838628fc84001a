package launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens web addresses from [context], for the screens that hand links on. */
class UrlLauncherHolder(val context: Context) {
    /** Opens [url] in the app the device has for it; a blank address or one no app opens is ignored. */
    fun open(url: String?) {
        if (url.isNullOrBlank()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No app on the device opens this address.
        }
    }
}
