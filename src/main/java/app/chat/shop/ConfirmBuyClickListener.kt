/*
 * When clicked, this dialog button handler records a buy failure for its message, product and
 * quantity through the holder's chatTracker; showConfirmDialog uses it as the negative button.
 */
package app.chat.shop

import android.content.DialogInterface

import app.chat.model.ChatMessage
import entity.ShopProduct

class ConfirmBuyClickListener(
    private val owner: ShopProductMessageHolder,
    private val chatMessage: ChatMessage,
    private val shopProduct: ShopProduct,
    private val quantity: Int
) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        owner.chatTracker.trackBuyFailure(chatMessage, shopProduct, quantity)
    }
}
