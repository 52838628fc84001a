/*
 * Reads the image bytes on the IO dispatcher, then decodes them and re-encodes them with
 * BitmapUtils.toByteArray. The result is uploaded through safeApiCall, and refreshState runs
 * whether or not an upload happened.
 */
package app.settings.editprofile

import android.graphics.BitmapFactory
import android.net.Uri
import app.binding.UriBytesReader
import app.jalrinia.CameraUpdates
import app.image.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.Profile

internal suspend fun uploadAvatar(
    viewModel: ProfileViewModel,
    avatarUri: Uri
) {
    viewModel.loadProfile()
    val bytes = withContext(Dispatchers.IO) {
        UriBytesReader(avatarUri).read()
    }
    // If no bytes could be read, the upload is skipped, but state is still refreshed.
    if (bytes != null) {
        // decodeByteArray returns null for data it cannot decode, and the !! below then throws.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val compressed = BitmapUtils.toByteArray(bitmap!!)
        val profileRepository = viewModel.profileRepository
        val profile: Profile? = CameraUpdates.dataOrNull(
            CameraUpdates.safeApiCall { profileRepository.uploadAvatar(compressed) }
        )
    }
    viewModel.refreshState()
}
