/*
 * Handles taps on a link message by casting the holder's clickHandler to ChatController and asking
 * it to open the message's URL. Both sourceController branches make that same call.
 */
package app.chat.holder

import android.view.View
import com.garnoro.close.ui.chat.ChatController
import content.ChatMessageContent

class UrlClickListener(
  val chatController: LinkMessageViewHolder,
  val clickedUrl: ChatMessageContent,
  val sourceController: Int
): View.OnClickListener {
  override fun onClick(view: View) {
    when (sourceController) {
      0 -> {
        (chatController.clickHandler as ChatController).openUrl(clickedUrl.message)
      }
      else -> {
        (chatController.clickHandler as ChatController).openUrl(clickedUrl.message)
      }
    }
  }
}
