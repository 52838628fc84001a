package app.sync2

import android.app.Application
import android.graphics.BitmapFactory
import android.util.Base64
import image.ImageKey
import java.io.File
import java.util.Date
import model.ImageContent

/**
 * Decodes the base64 [imageData] of a public image and saves it under [directory], named after
 * [imageKey]. Null when the data is no image.
 */
fun Application.processAndSaveTempImage(
    imageData: String,
    imageKey: ImageKey,
    directory: File,
    @Suppress("UNUSED_PARAMETER") averAr: Any?,
): ImageContent? {
    val bytes = try {
        Base64.decode(imageData, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        return null
    }
    val file = File(directory, "image_" + imageKey.toString().hashCode().toUInt().toString(16))
    file.writeBytes(bytes)
    return describeImage(file, imageKey)
}

/**
 * Copies the image for [imageKey] from the app's assets folder [folder] to [directory]. Null when
 * there is no such asset or it is no image.
 */
fun Application.loadImageFromAssets(
    folder: String,
    imageKey: ImageKey,
    directory: File,
    overwrite: Boolean,
): ImageContent? {
    val file = File(directory, "asset_" + imageKey.toString().hashCode().toUInt().toString(16))
    if (overwrite || !file.exists()) {
        try {
            assets.open("$folder/$imageKey").use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: java.io.IOException) {
            return null
        }
    }
    return describeImage(file, imageKey)
}

/** The image in [file] as it is on disk, or null when it is no image. */
@Suppress("UnusedReceiverParameter")
fun Application.processTempImage(file: File): ImageContent? = describeImage(file, null)

private fun describeImage(file: File, imageKey: ImageKey?): ImageContent? {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.path, options)
    if (options.outWidth <= 0 || options.outHeight <= 0) return null
    val format = options.outMimeType?.substringAfter('/') ?: file.extension
    return ImageContent(imageKey, options.outWidth.toLong(), options.outHeight.toLong(), format, file.path, Date(file.lastModified()))
}
