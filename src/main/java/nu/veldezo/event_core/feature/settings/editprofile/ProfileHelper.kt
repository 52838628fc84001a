package nu.veldezo.event_core.feature.settings.editprofile

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import app.settings.editprofile.ProfileViewModel

/**
 * Takes the profile photo for the edit-profile screen: the camera app writes it to a new entry of
 * the device's pictures, which [tracker] holds as the photo being edited. [shouldShowAge] says
 * whether the screen that uses it shows the user's age.
 */
class ProfileHelper(
    val context: Context,
    val tracker: ProfileViewModel,
    val shouldShowAge: Boolean,
) {

    /** Opens the camera app for a new photo; nothing happens when no camera app is there. */
    fun launchTakePhoto() {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "avatar_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (intent.resolveActivity(context.packageManager) == null) {
            context.contentResolver.delete(uri, null, null)
            return
        }
        tracker.setImage(uri)
        tracker.tracker.analytics.track(AnalyticsEvent("profile_settings_take_photo", AnalyticsParams()))
        context.startActivity(intent)
    }
}
