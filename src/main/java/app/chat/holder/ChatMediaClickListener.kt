/*
 * Sends a media click to the ChatController behind the holder's adapterType: mediaType 0 opens the
 * image viewer and any other value the video viewer, for the same message.
 */
package app.chat.holder

import android.view.View
import com.garnoro.close.ui.chat.ChatController
import app.chat.model.ChatMessage
import holder.ChatMessageHolder

class ChatMediaClickListener(
    private val chatView: ChatMessageHolder,
    private val chatMessage: ChatMessage,
    private val mediaType: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mediaType) {
            0 -> {
                (chatView.adapterType as ChatController).goToImageViewer(chatMessage)
            }
            else -> {
                (chatView.adapterType as ChatController).goToVideoViewer(chatMessage)
            }
        }
    }
}
