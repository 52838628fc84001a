/*
 * Logs a PURCHASE_OPEN analytics event for a chat message tied to a purchase. The message, its
 * chat and the chat's show are looked up in turn and cached on the shared PurchaseOpenState. Each
 * lookup runs only while its slot in the state is null, so a later call reuses what was found. If
 * any of the three stays null, the call returns without logging.
 */
package app.purchase

import app.analytics2.addChatParams
import app.analytics2.addDateParams
import app.analytics2.addShowParams
import app.dispatch.AnalyticsEvent
import app.model.PurchasedItemData
import app.tagged.AnalyticsParams
import java.util.Date

internal class PurchaseOpenTracker(private val state: PurchaseOpenState, private val chatMessageUuid: String, private val purchasedItemId: Long, private val purchasedItem: PurchasedItemData) {
	suspend operator fun invoke() {
		
		if (state.chatMessage == null) {
			val chatMessageService = state.chatMessageService
			state.chatMessage = chatMessageService.chatMessageDao.findByUuid(chatMessageUuid)
		}
		
		val chatMessage = state.chatMessage ?: return
		
		if (state.chat == null) {
			val chatService = state.chatService
			state.chat = chatService.chatDao.findById(purchasedItemId)
		}
		
		val chat = state.chat ?: return
		
		if (state.show == null) {
			val showService = state.showService
			state.show = showService.showDao.findById(chat.showId)
		}
		
		val show = state.show ?: return
		val tracker = state.tracker
		
		val params = AnalyticsParams(18).also {
			val dateFormat = app.analytics2.PhoneNumberParams.dateFormat
			it.addShowParams(show)
			it.addChatParams(chat)
			it.putStringExtra("type", "message_type", chatMessage.type.toString())
			it.putStringExtra("origin", "message_origin", chatMessage.origin.toString())
			val timeZone = show.timeZone
			val instant = chatMessage.sentAt
			it.addDateParams("message", instant, timeZone)
			// Gives the message's age in whole seconds, with any fraction dropped: a message sent
			// 90 500 ms ago gives 90, and a sentAt in the future gives a negative value.
			it.putLongExtra((Date().time - instant.time) / 1000, "secondsElapsed", "seconds_elapsed")
			purchasedItem.name?.let { purchaseName ->
				it.putStringExtra("purchase", "purchase_name", purchaseName)
			}
		}
		
		tracker.logEvent(AnalyticsEvent.PURCHASE_OPEN, params)
	}
}
