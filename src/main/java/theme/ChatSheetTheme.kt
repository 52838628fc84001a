package theme

import app.analytics2.AnalyticsTracker
import app.analytics2.EventParams
import app.chat.model.ChatMessage
import app.events.AnalyticsEvent
import entity.AccountEntity
import entity.ShopProduct
import javax.inject.Provider
import model.Chat
import model.Show

/**
 * The analytics of the chat's message detail sheet: the [analyticsTracker] it logs to, the signed-in
 * [appUser], and [showAndChatProvider], which gives the show and chat the sheet's message belongs
 * to (either may be null while unknown; events are then dropped).
 */
class ChatSheetTheme(
    val analyticsTracker: AnalyticsTracker?,
    val appUser: AccountEntity?,
    val showAndChatProvider: Provider<Pair<Show?, Chat?>>,
) {
    /** Logs that buying [quantity] of [product] from [chatMessage] failed or was turned down. */
    fun trackBuyFailure(chatMessage: ChatMessage, product: ShopProduct, quantity: Int) {
        val (show, chat) = showAndChatProvider.get()
        val tracker = analyticsTracker ?: return
        if (show == null || chat == null) return
        val params = EventParams.productParams(show, chat, chatMessage, product)
        EventParams.addQuantity(params, quantity, product)
        tracker.logEvent(AnalyticsEvent.SHOP_PRODUCT_BUY_FAILURE, params)
    }
}
