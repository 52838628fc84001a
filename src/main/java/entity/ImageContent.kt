package entity

import image.ImageKey
import java.util.Date

/**
 * The metadata of an image saved on the device, a row of the `image_meta` table: its key, size and
 * format, where the file is, and when it was saved.
 */
data class ImageContent(
    val imageKey: ImageKey?,
    val width: Long,
    val height: Long,
    val format: String?,
    val imagePath: String?,
    val updatedAt: Date?,
)
