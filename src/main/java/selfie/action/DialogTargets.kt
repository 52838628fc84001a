package selfie.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.ChatViewModel
import app.event.ui.EventFilter
import chatstate.ViewState
import config.ChatSheetConfig
import content.ChatMessageContent
import entity.ShopProduct
import model.ShopProductFull
import repository.PaymentRepository
import app.eventfilter.EventFilterAdapter
import app.filter.FilterViewModel
import app.filter.resetFilters
import filtersheet.FilterSheetViewModel
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/*
 * What the dialog buttons of DialogClickHandler reach on the screens that show them, under the
 * names the handler uses.
 */

/** The sections the user opened to choose a value in; a reset closes them all again. */
val EventFilterAdapter.selectedItems: MutableList<EventFilterKey>
    get() = expandedKeys

/** The stored event filter; setting one ([l]) shows and stores it. */
val FilterSheetViewModel.filters: FilterSheetViewModel.FilterData
    get() = filterData

/** Shows [filter] and stores it as the event filter. */
fun FilterSheetViewModel.FilterData.l(filter: EventFilter) {
    update(filter)
}

/**
 * The values selected in the ranking filter; setting an empty selection removes the stored filter
 * of the ranking.
 */
val FilterViewModel.selectedFilters: SelectedFilters
    get() = SelectedFilters(this)

/** The selection of a ranking filter, as the reset dialog sets it. */
class SelectedFilters(private val viewModel: FilterViewModel) {

    /** Sets the selection: an empty one resets the filter; the rows are read from the store. */
    fun l(values: Collection<*>) {
        if (values.isEmpty()) viewModel.resetFilters()
    }
}

/** The message that the chat's shop dialog is about: the selected chat message. */
val ChatViewModel.content: LiveData<ChatMessageContent?>
    get() = selectedChatLiveData

/** How the chat's shop buys: its payment repository, over the payment API. */
val ChatViewModel.buyProductUseCase: PaymentRepository
    get() = paymentRepository

/** The state of the chat's shop payment. */
val ChatViewModel.resultLiveData: MutableLiveData<ViewState>
    get() = paymentResultLiveData

/** The quantities chosen for the chat's shop products. */
val ChatViewModel.quantities: ChatSheetConfig
    get() = refreshTimer

/** The shop product a message offers, null for other messages. */
val ChatMessageContent.shopProduct: ShopProductFull?
    get() = shopProductFull

/** The product itself, without its properties. */
fun ShopProductFull.product(): ShopProduct = product

/** The product's id. */
val ShopProduct.id: String?
    get() = uuid

/** The shop chat that a message belongs to, with the message that offers the shop's products. */
class ShopChat(val id: Long, val shopId: String?)

/** The shop chat of a message. */
val ChatMessageContent.chat: ShopChat
    get() = ShopChat(chatMessage.chatId, chatMessage.uuid)
