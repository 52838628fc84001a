/*
 * Opens the image viewer for one image of an image-group message on click, where imageIndex 0
 * takes the first image and any other value the second. The content must be ImageGroupContent and
 * the holder's adapterType a ChatController, or the casts throw.
 */
package app.chat.holder

import android.view.View
import com.garnoro.close.ui.chat.ChatController
import content.ChatMessageContent
import holder.ChatMessageHolder
import content.ImageGroupContent

class ChatImageClickListener(
    private val chatView: ChatMessageHolder,
    private val messageContent: ChatMessageContent,
    private val imageIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (imageIndex) {
            0 -> (messageContent as ImageGroupContent).images[0].message
                .let { (chatView.adapterType as ChatController).goToImageViewer(it) }
            else -> (messageContent as ImageGroupContent).images[1].message
                .let { (chatView.adapterType as ChatController).goToImageViewer(it) }
        }
    }
}
