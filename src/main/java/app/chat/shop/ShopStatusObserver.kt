/*
 * Reacts to two live data feeds for a shop product holder, chosen by type. With type 0 it handles
 * payment view states: an offline confirmation opens the holder's confirm dialog, success and
 * failure show a toast and log to analytics using the quantity saved in preferences, and the saved
 * purchase keys are cleared once a result is reached. With any other type it takes the observed
 * show, stores its name as the holder's contactName and recolors the shop product action bar.
 */
package app.chat.shop

import androidx.lifecycle.Observer

import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar

import app.analytics2.EventParams
import payment.PaymentErrorCode
import content.ChatMessageContent
import chatstate.ViewState
import entity.Show
import db.ChatDetailBinding
import app.events.AnalyticsEvent
import result.ResultStatus
import app.prefs.appPreferences
import app.ui.showToast
import app.log.LogTags

class ShopStatusObserver(private val owner: ShopProductMessageHolder, private val payload: Any?, private val type: Int) : Observer<Any?>
{
    /**
     * The payload cast depends on type: ChatMessageContent for 0 and ChatDetailBinding otherwise.
     * The holder's bind passes the matching payload, and a mismatch would throw
     * ClassCastException.
     */
    override fun onChanged(data: Any?)
    {
        when (type)
        {
            0 ->
            {
                val value = data as ViewState
                val chatMessageContent = payload as ChatMessageContent
                // Uses the quantity currently held in storage rather than the saved preference,
                // and leaves the saved purchase keys in place.
                if (value.status == ResultStatus.CONFIRM_OFFLINE)
                {
                    val shopProduct = chatMessageContent.shopProductFull?.product
                    val chatMessage = chatMessageContent.chatMessage
                    if (chatMessage != null && shopProduct != null)
                    {
                        owner.showConfirmDialog(chatMessage, shopProduct, owner.productQuantityStorage.quantityOf(shopProduct))
                    }
                }
                else
                {
                    val activity = owner.activity
                    val prefs = activity.appPreferences
                    // Returns -1 when no quantity was saved. Every analytics step below requires
                    // quantity > 0, so a missing value logs nothing.
                    val quantity = prefs.getInt("com.garnoro.close.SHOP_BUY_LAST_QUANTITY", -1)
                    val chatTracker = owner.chatTracker
                    val status = value.status
                    if (status == ResultStatus.SUCCESS)
                    {
                        // The success toast is shown even when no quantity was saved; only the
                        // analytics event depends on the quantity.
                        activity.showToast(activity.getString(2132018059))
                        if (quantity > 0)
                        {
                            // The event is logged only when the holder's bound message, product,
                            // tracker, show and chat are all present.
                            owner.chatMessageContent?.let {
                                val chatMessage = it.chatMessage
                                val productFull = it.shopProductFull
                                if (chatMessage != null && productFull != null)
                                {
                                    val product = productFull.product
                                    val entry = chatTracker.showAndChatProvider.get()
                                    val show = entry.first
                                    val chat = entry.second
                                    val analyticsTracker = chatTracker.analyticsTracker
                                    if (analyticsTracker != null && show != null && chat != null)
                                    {
                                        val params = EventParams.productParams(show, chat, chatMessage, product)
                                        EventParams.addQuantity(params, quantity, product)
                                        analyticsTracker.logEvent(AnalyticsEvent.SHOP_PRODUCT_BUY_SUCCESS, params)
                                    }
                                }
                            }
                        }
                    }
                    else if (status == ResultStatus.FAILURE)
                    {
                        val failure = value.failure
                        LogTags.debug("updateShopStatus failure paymentFailureType:${failure?.code}")
                        // Maps the failure code to a toast. A missing failure or code shows the
                        // same message as BACKEND_ERROR, the two PURCHASE_ALREADY codes share one
                        // message, and unlisted codes show nothing.
                        when (failure?.code)
                        {
                            null -> activity.showToast(activity.getString(2132018053))
                            PaymentErrorCode.NO_SESSION,
                            PaymentErrorCode.PLAY_STORE_ERROR,
                            PaymentErrorCode.BACKEND_NOT_VERIFIED -> activity.showToast(activity.getString(2132018058))
                            PaymentErrorCode.CLOAK_NOT_VERIFIED -> activity.showToast(activity.getString(2132018052))
                            PaymentErrorCode.BACKEND_ERROR -> activity.showToast(activity.getString(2132018053))
                            PaymentErrorCode.PLAY_STORE_CANCELED -> activity.showToast(activity.getString(2132018056))
                            PaymentErrorCode.PLAY_STORE_FAILED -> activity.showToast(activity.getString(2132018057))
                            PaymentErrorCode.PURCHASE_ALREADY_OWNED -> activity.showToast(activity.getString(2132018055))
                            PaymentErrorCode.PURCHASE_ALREADY_PENDING -> activity.showToast(activity.getString(2132018055))
                            else -> {}
                        }
                        // A failure is recorded with the saved quantity; for example, a saved 3
                        // tracks three units, while -1 records nothing.
                        if (quantity > 0)
                        {
                            owner.chatMessageContent?.let {
                                val chatMessage = it.chatMessage
                                val productFull = it.shopProductFull
                                if (chatMessage != null && productFull != null)
                                {
                                    chatTracker.trackBuyFailure(chatMessage, productFull.product, quantity)
                                }
                            }
                        }
                    }
                    else if (status == ResultStatus.CONFIRM_OFFLINE)
                    {
                        owner.chatMessageContent?.let {
                            val chatMessage = it.chatMessage
                            val productFull = it.shopProductFull
                            if (chatMessage != null && productFull != null)
                            {
                                owner.showConfirmDialog(chatMessage, productFull.product, quantity)
                            }
                        }
                    }
                    // STARTED keeps the saved message, product and quantity for the result that
                    // follows. Any other status in this branch removes all three keys in one
                    // apply.
                    if (status != ResultStatus.STARTED)
                    {
                        with(prefs.edit())
                        {
                            remove("com.garnoro.close.SHOP_BUY_LAST_CHAT_MESSAGE_UUID")
                            remove("com.garnoro.close.SHOP_BUY_LAST_SHOP_PRODUCT_UUID")
                            remove("com.garnoro.close.SHOP_BUY_LAST_QUANTITY")
                            apply()
                        }
                    }
                }
            }
            else ->
            {
                // A null show changes nothing and leaves contactName as it was.
                val value = data as Show?
                val binding = payload as ChatDetailBinding
                value?.let {
                    owner.contactName = value.name.orEmpty()
                    (binding.actionBar as ShopProductActionBar).setShowBackgroundColor(value)
                }
            }
        }
    }
}
