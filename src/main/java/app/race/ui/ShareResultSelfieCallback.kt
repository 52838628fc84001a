/*
 * One-argument callback for the selfie share page, where kind picks the effect: clear the map,
 * toggle the loading overlay, or share an image.
 */
package app.race.ui

import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

class ShareResultSelfieCallback(
    private val fragment: ScreenSlideShareResultSelfieFragment, private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            // The argument is ignored for this kind.
            0 -> fragment.map = null
            // The argument must be a Boolean; true shows the overlay.
            1 -> fragment.binding.raceLoadingOverlay.isVisible = it as Boolean
            else -> {
                val uri = it as Uri
                // Opens a chooser that shares the Uri as an image and grants the chosen app read
                // permission on that URI.
                val intent = ShareCompat.IntentBuilder(fragment.requireActivity())
                    .setStream(uri)
                    .setChooserTitle(R.string.share_selfie_to)
                    .setType("image/*")
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                fragment.startActivity(intent)
            }
        }
    }

}
