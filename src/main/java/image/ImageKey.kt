package image

import android.content.Context
import java.nio.file.Path

/**
 * Identifies a stored image: the kind of image [type] (such as "CHAT_MESSAGE" or "QUEUE_ITEM") and the
 * [id] of what it belongs to within that kind.
 */
data class ImageKey(val type: String, val id: String) {

    /** Where the image comes from, decided by its type. */
    fun keyData(): ImageKeyData = when (type) {
        "SURVEY_IMAGE" -> ImageKeyData.SurveyImage
        "QUEUE_ITEM" -> ImageKeyData.QueueItemImage
        "PUBLIC_IMAGE" -> ImageKeyData.PublicImage
        else -> ImageKeyData.PrivateImage
    }

    /** The file a queue item image waits in until its queue item is sent. */
    fun getQueueItemImagePath(context: Context): Path =
        context.filesDir.toPath().resolve("queue_items").resolve("$id.jpg")

    /**
     * The source of an image. Public images are found without the image API: in the public image
     * settings, the app's assets or the files of pending queue items; private ones are downloaded.
     */
    enum class ImageKeyData(val isPublicImage: Boolean) {
        SurveyImage(true),
        QueueItemImage(true),
        PublicImage(true),
        PrivateImage(false),
    }
}
