/*
 * Uploads a compressed copy of the image at imageUri: its bytes are read on the IO dispatcher,
 * decoded, compressed and sent, and the busy state that refreshProfile starts ends once the upload
 * returns.
 */
package app.dispatch2

import android.graphics.BitmapFactory
import android.net.Uri
import app.event.refresh.ProfileImageUpload
import app.images.compress
import app.binding.UriBytesReader
import app.network.invokeUnit
import app.network.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileSetupViewModel.uploadProfileImage(imageUri: Uri) {
    refreshProfile()

    // When no bytes come back, the busy state is ended before returning, so the page does not stay
    // busy.
    val bytes = withContext(Dispatchers.IO, UriBytesReader(imageUri)) ?: run {
        notifyProfileChanged()
        return
    }

    // Decode the image and compress it
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!
    val compressedBytes = bitmap.compress()

    safeApiCall(
        ProfileImageUpload(compressedBytes, profileRepository)
    ).invokeUnit()

    notifyProfileChanged()
}
