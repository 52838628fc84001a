/*
 * Downloads the image for a key on an IO coroutine and writes it to a file under the app's images
 * folder. It then reads only the image's bounds and reports an ImageContent, or the exception, to
 * exactly one callback. Both callbacks run on the IO thread.
 */
package com.garnoro.close.api.facade

import android.content.Context
import android.graphics.BitmapFactory
import auth.ApiTokenHolder
import com.garnoro.close.api.CloserApiClient
import image.ImageKey
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.ImageContent

/**
 * The chat API's image download: the image for a key, stored locally (under the app's files, in
 * `images/`), reported to one of the callbacks from the background.
 */
class ImageApiFacade(private val context: Context) {
    lateinit var closerApiClient: CloserApiClient

    fun getImageData(
        imageKey: ImageKey,
        onSuccess: (ImageContent) -> Unit,
        onFailure: (Exception?) -> Unit,
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val content = try {
                val body = closerApiClient.closerApi.getImage(ApiTokenHolder.token, imageKey.type, imageKey.id)
                // The file is named by type and id, so type "a" and id 7 give images/a_7. Fetching
                // the same key again overwrites that file.
                val file = File(File(context.filesDir, "images"), "${imageKey.type}_${imageKey.id}")
                file.parentFile?.mkdirs()
                body.use { response -> file.outputStream().use { response.byteStream().copyTo(it) } }
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                // Only the header is decoded and no bitmap is allocated. On an unreadable file,
                // width and height stay -1 and the MIME type stays null.
                BitmapFactory.decodeFile(file.path, bounds)
                // A MIME type of "image/png" is stored as "png".
                ImageContent(
                    imageKey,
                    bounds.outWidth.toLong(),
                    bounds.outHeight.toLong(),
                    bounds.outMimeType?.substringAfter('/'),
                    file.path,
                    Date(),
                )
            } catch (e: Exception) {
                onFailure(e)
                return@launch
            }
            // This call sits outside the try, so an exception thrown by onSuccess never reaches
            // onFailure.
            onSuccess(content)
        }
    }
}
