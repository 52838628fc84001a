/*
 * Binds a chat message that offers a shop product. It fills the title and subtitle, hides the
 * survey and web page bars, and sets up the shop product bar with a quantity spinner, a duration
 * label and a buy button. Selected quantities live in productQuantityStorage, which also keeps
 * weak references to the bar and to this holder. Each bind removes the payment observer that the
 * previous bind left on the sheet, then registers new ShopStatusObserver instances for payment
 * results and for the chats feed. Those observers report back through showConfirmDialog,
 * contactName and chatMessageContent, and quantity changes and buy outcomes are logged through
 * chatTracker.
 */
package app.chat.shop

import app.chat.holder.ClickHandler

import android.app.AlertDialog
import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity

import com.garnoro.close.ui.chat.detail.view.ProductQuantityView

import app.text.TextChecks

import app.chat.model.ChatMessage
import entity.ShopProduct

import app.analytics2.EventParams
import app.events.AnalyticsEvent

import java.lang.ref.WeakReference

import kotlin.jvm.internal.u_2

import config.ChatSheetConfig as LantaViaConfig

import app.lantavia.ChatMessageSheet
import app.chat.ChatViewModel
import app.chat.ChatMessageListener
import app.chat.actions.ActionClickHandler
import selfie.action.DialogClickHandler
import app.chat.quantity.QuantitySelectionListener
import theme.ChatSheetTheme as LantaViaTheme
import content.ChatMessageContent
import db.ChatDetailBinding
import db.RoleSelectionBinding
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import com.garnoro.close.ui.chat.detail.view.setOnBuyClickListener
import app.chat.holder.text
import app.ui.hide
import app.ui.loadChatMessageImage
import app.ui.setTextOrHide
import app.ui.show
import app.ui.toFormattedText
import app.util.TimeFormatter

class ShopProductMessageHolder(
    val activity: FragmentActivity,
    private val lantaViaHost: ChatMessageSheet,
    val productQuantityStorage: LantaViaConfig,
    val chatTracker: LantaViaTheme,
    val viewModel: ChatViewModel
) : BaseViewHolder, ChatMessageListener
{
    // Logs a SHOP_PRODUCT_VALUE_CHANGE event with the new quantity. It does nothing before the
    // first bind, or when the tracker, show or chat is missing.
    override fun onQuantityChanged(shopProduct: ShopProduct, quantity: Int)
    {
        chatMessageContent?.let {
            val chatMessage = it.chatMessage
            val entry = chatTracker.showAndChatProvider.get()
            val show = entry.first
            val chat = entry.second
            val analyticsTracker = chatTracker.analyticsTracker
            if (analyticsTracker != null && show != null && chat != null)
            {
                val params = EventParams.productParams(show, chat, chatMessage, shopProduct)
                EventParams.addQuantity(params, quantity, shopProduct)
                analyticsTracker.logEvent(AnalyticsEvent.SHOP_PRODUCT_VALUE_CHANGE, params)
            }
        }
    }

    // Builds the purchase confirmation dialog; for example, quantity 2 of a product named Rose
    // gives the title "2 x Rose". The message combines that title, contactName and the total
    // duration. The positive button goes to DialogClickHandler, and the negative button records a
    // buy failure.
    fun showConfirmDialog(chatMessage: ChatMessage, shopProduct: ShopProduct, quantity: Int)
    {
        val productName = if (TextChecks.hasText(shopProduct.name))
        {
            shopProduct.name
        }
        else
        {
            // Without a name the description is used, and without either a string resource is
            // used.
            shopProduct.description.takeIf { TextChecks.hasText(it) } ?: activity.getString(2132018085)
        }
        val title = "$quantity x $productName"

        // The total duration is the per-unit duration times the quantity; for example, 30 per unit
        // with quantity 3 formats 90. A missing or non-positive per-unit value formats 0 instead.
        val duration = shopProduct.durationPerUnit?.takeIf { it > 0 }?.let {
            TimeFormatter.format(it * quantity, shopProduct.durationUnit)
        } ?: TimeFormatter.format(0, shopProduct.durationUnit)

        AlertDialog.Builder(activity).apply {
            setTitle(activity.getString(2132017964))
            setMessage(activity.getString(2132017963, title, contactName, duration))
            setPositiveButton(activity.getString(2132017962), DialogClickHandler(this@ShopProductMessageHolder, quantity, shopProduct))
            setNegativeButton(activity.getString(2132017961), ConfirmBuyClickListener(this@ShopProductMessageHolder, chatMessage, shopProduct, quantity))
        }.show()
    }

    // Set on every bind and read both by onQuantityChanged and by ShopStatusObserver when it logs
    // buy outcomes.
    var chatMessageContent: ChatMessageContent? = null
    // Empty until ShopStatusObserver receives a show and copies its name here; showConfirmDialog
    // puts it in the dialog text.
    var contactName = ""

    override fun bind(v: View, content: ChatMessageContent)
    {
        chatMessageContent = content
        // A holder is made for every bind, so the sheet keeps the observers that the last bind added.
        lantaViaHost.paymentObserver?.let { viewModel.paymentResultLiveData.removeObserver(it) }
        lantaViaHost.paymentObserver = null
        val message = content.chatMessage
        v.loadChatMessageImage(message)

        val binding = ChatDetailBinding.bind(v)
        val product = content.shopProductFull?.product

        // This local holds the product name for the subtitle; it does not assign the contactName
        // property.
        val contactName = product?.name
        binding.subtitle.setTextOrHide(contactName)

        // The message text is used when it has text; otherwise the product description plus a
        // newline is used. With neither, title is null.
        val title = message.text?.takeIf { TextChecks.hasText(it) }?.toFormattedText()
            ?: product?.description?.let { "$it\n" }
        binding.title.setTextOrHide(title)

        // Hide survey bar
        binding.surveyView.hide()

        // Hide web page bar
        binding.webPageBar.hide()

        // Show shop product bar
        product?.let {
            val actionBar = binding.actionBar
            actionBar.apply {
                show()
                visibility = View.VISIBLE
                setOnBuyClickListener(ActionClickHandler(22, this@ShopProductMessageHolder))
            }

            val actionBinding = RoleSelectionBinding.bindActionBar(actionBar as ShopProductActionBar)

            // Update product quantity view
            (actionBinding.extraView as ProductQuantityView).apply {
                numberList.clear()

                // Offers every quantity from minQuantity to maxQuantity inclusive, largest first;
                // for example, 1..3 gives [3, 2, 1]. A minimum above the maximum leaves the list
                // empty and skips the selection below.
                for (i in it.minQuantity..it.maxQuantity)
                {
                    numberList.add(i)
                }

                numberList.reverse()

                val adapter = ArrayAdapter(context, 2131558627, numberList)
                quantityBinding.productQuantitySpinner.adapter = adapter

                if (numberList.isNotEmpty())
                {
                    // Preselects the default by its position in the reversed list; for example,
                    // default 1 in [3, 2, 1] is position 2.
                    quantityBinding.productQuantitySpinner.setSelection(numberList.indexOf(it.defaultQuantity))
                }

                val isFirst = u_2()

                // Spinner selections go to QuantitySelectionListener, which receives the storage
                // and the product.
                quantityBinding.productQuantitySpinner.setOnItemSelectedListener(QuantitySelectionListener(isFirst, this, productQuantityStorage, it))
            }

            // Calculate product quantity duration
            val quantity = productQuantityStorage.quantityOf(it)
            // Unlike in the dialog, a missing or non-positive per-unit duration yields null here,
            // so the label is cleared rather than showing a formatted zero.
            val duration = it.durationPerUnit?.takeIf { perUnit -> perUnit > 0 }?.let { perUnit ->
                TimeFormatter.format(perUnit * quantity, it.durationUnit)
            }
            actionBinding.secondaryLabel.text = duration

            val buttonLabel = it.buttonLabel
            // A null or blank button label falls back to a string resource.
            val label = if (buttonLabel.isNullOrBlank()) actionBar.resources.getString(2132017259) else buttonLabel

            (actionBinding.primaryAction as AppCompatButton).apply {
                setText(label)
                // Held weakly, so the storage list does not keep the bar alive.
                productQuantityStorage.listeners.add(WeakReference<Any>(actionBar))
                setOnClickListener(ClickHandler(actionBar, it, productQuantityStorage, 1))
            }

            // Live data
            val newPaymentObserver = ShopStatusObserver(this@ShopProductMessageHolder, content, 0)
            // Stored on the sheet so that the next bind can remove it from paymentResultLiveData
            // before adding its own.
            lantaViaHost.paymentObserver = newPaymentObserver
            viewModel.paymentResultLiveData.observe(lantaViaHost, newPaymentObserver)
        }

        // The holder joins the same listener list weakly, whether or not a product is present.
        val weakReference = WeakReference<Any>(this@ShopProductMessageHolder)
        productQuantityStorage.listeners.add(weakReference)

        // Both observers are tied to lantaViaHost's lifecycle, and each bind replaces the previous pair.
        lantaViaHost.observeChats(viewModel.chatsLiveData, ShopStatusObserver(this@ShopProductMessageHolder, binding, 1))
    }
}
