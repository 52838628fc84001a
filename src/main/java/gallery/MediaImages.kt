package gallery

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.garvizo.close.channel.sdk.CloseChannelController
import content.ChatMessageContent
import content.HeaderContent
import content.MessageContent
import image.ImageKey

/**
 * Where the image repository keeps the picture of [content]: a stored message's under its uuid, a
 * queued upload's under its queue item's uuid. Null for a row without a key.
 */
fun mediaImageKey(content: MessageContent): ImageKey? = when (content) {
    is ChatMessageContent -> content.message.uuid?.let { ImageKey("CHAT_MESSAGE", it) }
    is HeaderContent -> content.item.uuid?.let { ImageKey("QUEUE_ITEM", it) }
    else -> null
}

/**
 * Shows the image kept under [key] in [imageView], from disk or, when missing, after the chat's
 * image repository has downloaded it. The view keeps what it showed when the image cannot be had.
 */
fun loadMediaImage(imageView: ImageView, key: ImageKey?) {
    if (key == null) return
    imageView.tag = key
    CloseChannelController.graph.productService().loadImage(
        key,
        { image ->
            val path = image?.imagePath ?: return@loadImage
            val bitmap = BitmapFactory.decodeFile(path) ?: return@loadImage
            // The view may have been reused for another key by the time the image arrives.
            imageView.post { if (imageView.tag == key) imageView.setImageBitmap(bitmap) }
        },
        { },
    )
}
