/*
 * Writes a bitmap to a new image file as JPEG at quality 98. It records the file's URI as
 * pendingSelfieUri and hands it to the callback on the main thread.
 */
package selfie

import android.graphics.Bitmap
import android.net.Uri
import app.files.ImageFiles
import app.logging.AppLogger
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveBitmapCoroutine(
    viewModel: SelfieViewModel,
    bitmap: Bitmap,
    callback: (Uri) -> Unit
) {
    viewModel.startLoading()
    try {
        val file = ImageFiles.createImageFile()
        FileOutputStream(file).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 98, fileOutputStream)
        }
        val fileUri = ImageFiles.getFileUri(file)
        viewModel.pendingSelfieUri = fileUri
        withContext(Dispatchers.Main) {
            callback(
                fileUri
            )
        }
    } catch (th: Exception) {
        AppLogger.instance.logError(th)
    }
    // Runs after both success and a caught failure.
    viewModel.saveSelfie()
}
