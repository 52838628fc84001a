/*
 * Handles taps on a purchase message row, with contentId choosing the action. A value of 0 opens
 * the purchases viewer for this message, and any other value passes the message to the holder's
 * chat controller to open its URL.
 */
package app.chat.holder

import android.content.Intent
import android.view.View
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity
import content.ChatMessageContent

class PurchasesClickListener(
  val ticketPosition: PurchaseMessageViewHolder,
  val itemKey: ChatMessageContent,
  val contentId: Int
): View.OnClickListener {
    override fun onClick(view: View) {
      when (contentId) {
        0 -> {
          // Opens the purchases viewer on the first ticket of this message
          val context = ticketPosition.itemView.context
          val chatMessage = itemKey.message
          val intent = Intent(context, PurchasesViewerActivity::class.java)
          // The UUID and chat id identify the message for the viewer.
          intent.putExtra("com.garnoro.close.CHAT_MESSAGE_UUID", chatMessage.uuid)
          intent.putExtra("com.garnoro.close.CHAT_ID", chatMessage.chatId)
          // The ticket position passed here is always 0.
          intent.putExtra("com.garnoro.close.PURCHASED_ITEM_TICKET_POSITION", 0)
          context.startActivity(intent)
        }
        else -> {
          ticketPosition.chatController.openUrl(itemKey.message)
        }
      }
    }
}
