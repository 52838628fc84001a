/*
 * Loading is started before the fetch, and every path ends in stopLoading: the early return when
 * there is no bitmap, the normal path, and the path through the catch.
 */
package selfie.action

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import files.ImageFiles
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

// Downloads the image, stores it as a JPEG file and hands its URI on to the main thread.
class SaveSelfieImageCoroutine(
    private val viewModel: SelfieActionViewModel,
    private val context: Context,
    private val imageUrl: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startLoading()
        val builder = ImageRequest.Builder(context)
        builder.data(imageUrl)
        val request = builder.build()
        val imageLoader = Coil.imageLoader(context)
        // When execute yields no drawable, the null check below ends the run before any file is
        // created.
        val drawable = imageLoader.execute(request).drawable
        val bitmap: Bitmap? = drawable?.let { it.toBitmap() }

        if (bitmap == null) {
            viewModel.stopLoading()
            return
        }

        try {
            val file = ImageFiles.createImageFile()
            // use closes the stream even if compress throws; the quality is 98 on the 0 to 100
            // scale.
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 98, stream)
            }

            val uri: Uri = ImageFiles.uriForFile(file)
            // The URI is stored on the view model before the main-thread post, so it stays set
            // even if that post throws.
            viewModel.imageUri = uri

            withContext(
                Dispatchers.Main,
                PostImageUriCoroutine(viewModel, uri, null)
            )
        } catch (e: Exception) {
            Logger.INSTANCE.error(e)
        }

        viewModel.stopLoading()
    }
}
