package app.chat

import entity.ShopProduct

/** Told when the buyer picks another quantity of a shop product in the message detail sheet. */
interface ChatMessageListener {
    fun onQuantityChanged(shopProduct: ShopProduct, quantity: Int)
}
