package app.chat.actions

import app.chat.shop.ShopProductMessageHolder
import entity.ShopProduct

/**
 * The buy action of a shop product bar ([kind] 22, [target] the product's detail binder): a tap on
 * buy asks the buyer to confirm the purchase of the picked quantity.
 */
class ActionClickHandler(val kind: Int, val target: Any) : (ShopProduct, Int) -> Unit {
    override fun invoke(product: ShopProduct, quantity: Int) {
        val holder = target as ShopProductMessageHolder
        // Without bound content there is no message to buy from, and the tap does nothing.
        val chatMessage = holder.chatMessageContent?.chatMessage ?: return
        holder.showConfirmDialog(chatMessage, product, quantity)
    }
}
