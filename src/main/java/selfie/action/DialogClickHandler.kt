/*
 * Routes a dialog's button click to the screen that built the dialog: the integer type picks a
 * branch, and target is cast to the object that branch expects. Most branches launch an action in
 * a view model's scope, ask for a permission, or reset filter state. Type 0 also posts a fragment
 * result before deleting, and the fallback branch places a shop order. Each branch casts target
 * without a check, so a type paired with the wrong target throws ClassCastException when the
 * button is clicked.
 */
package selfie.action

import app.settings.LoadingFlagSetter
import profile.ProfileDialogAction
import startnumber.StartNumberDialogAction
import app.event.ui.EventFilter
import collections.EmptyCollection
import app.chat.shop.ShopProductMessageHolder
import entity.ShopProduct
import chat.ChatMessageContent
import chat.RequestState
import status.RequestStatus
import callbacks.OrderErrorCallback
import callbacks.OrderResultCallback
import listeners.ClearOrderListener
import android.content.DialogInterface
import androidx.lifecycle.d
import androidx.lifecycle.j
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.facebook.login.DeviceAuthDialog
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.ui.chat.ChatFragment
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment

/**
 * The type and target pair is fixed at construction, and the same branch runs on every click; type
 * values above 11 all fall through to the shop-order branch.
 */
class DialogClickHandler(
    val type: Int,
    val target: Any?
) : DialogInterface.OnClickListener {

    /**
     * Type 12 has no branch of its own, so clicks on a handler built this way reach the else
     * branch with the holder as target.
     */
    constructor(holder: ShopProductMessageHolder, i: Int, product: ShopProduct) : this(12, holder)

    override fun onClick(di: DialogInterface, i: Int) {
        val owner = target
        // Each type is the button action of a different dialog.
        when (type) {
            // Type 0 sets the "selfie_removed" result with the id before it launches the delete,
            // so the parent's listener hears of it whether or not SelfieDeleteCoroutine later
            // succeeds.
            0 -> {
                val fragment = owner as SelfieActionBottomSheetFragment
                val argsLazy = fragment.argsDelegate
                val selfieId = (argsLazy.value as SelfieActionBottomSheetFragmentArgs).selfieId
                val bundle = bundleOf(Pair("extra_selfie_id", selfieId))
                fragment.parentFragmentManager.setFragmentResult("selfie_removed", bundle)
                val viewModel = fragment.viewModelDelegate.value as SelfieActionViewModel
                val args = argsLazy.value as SelfieActionBottomSheetFragmentArgs
                val scope = viewModel.viewModelScope
                val id = args.selfieId
                // The delete runs in the view model's scope, so it keeps going after the dialog
                // closes and is cancelled if the view model is cleared.
                scope.launch(block = SelfieDeleteCoroutine(viewModel, id))
            }
            // Types 1, 3, 6 and 7 share one shape: cast target to a screen, take its view model,
            // and launch that screen's action object in the view model's scope.
            1 -> {
                val settingsViewModel = (owner as SettingsFragment).settingsViewModel
                settingsViewModel.viewModelScope.launch(block = LoadingFlagSetter(settingsViewModel, null))
            }
            // Type 2 accepts any zero-argument function; a null target makes the click do nothing
            // instead of throwing.
            2 -> {
                (owner as Function0<*>?)?.invoke()
            }
            // Types 3 and 7 launch the same StartNumberDialogAction, from two different screens.
            3 -> {
                val startNumberViewModel = (owner as SettingsEditProfileStartNumberFragment).viewModel
                startNumberViewModel.viewModelScope.launch(block = StartNumberDialogAction(startNumberViewModel, null))
            }
            // The new content view is set first, and only when the window object is non-null; the
            // stored request is handed back to the dialog only when it is non-null.
            4 -> {
                val dialog = owner as DeviceAuthDialog
                val view = dialog.r(false)
                dialog.l?.setContentView(view)
                val request = dialog.A
                if (request != null) {
                    dialog.y(request)
                }
            }
            5 -> {
                (owner as com.journeyapps.barcodescanner.i_2).a.finish()
            }
            6 -> {
                val profileViewModel = (owner as ProfileFragment).profileViewModel
                profileViewModel.viewModelScope.launch(block = ProfileDialogAction(profileViewModel, null))
            }
            7 -> {
                val startNumberViewModel = (owner as ProfileStartNumberBottomSheetFragment).viewModel
                startNumberViewModel.viewModelScope.launch(block = StartNumberDialogAction(startNumberViewModel, null))
            }
            // Fine and coarse location are asked for in one request, and the fragment's permission
            // result callback must match request code 3.
            8 -> {
                (owner as ChatFragment).requestPermissions(
                    arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), 3
                )
            }
            // The result goes to the callback registered with this launcher, not to a request
            // code.
            9 -> {
                (owner as ScanQrFragment).cameraPermissionLauncher.launch("android.permission.CAMERA")
            }
            // Type 10 clears the adapter's selections and then sets a default EventFilter, so the
            // list and the view model are reset together.
            10 -> {
                val fragment = owner as EventFilterBottomSheetFragment
                val adapter = fragment.adapter
                adapter.selectedItems.clear()
                fragment.filterViewModel.filters.l(EventFilter())
            }
            11 -> {
                (owner as RankingFilterFragment).viewModel.selectedFilters.l(EmptyCollection.INSTANCE)
            }
            else -> {
                // Any type not listed above, including 12, places an order for the product shown
                // in this chat message.
                val holder = owner as ShopProductMessageHolder
                val viewModel = holder.viewModel
                val content = viewModel.content.d() as ChatMessageContent?
                val productItem = content?.shopProduct
                val chat = content?.chat
                // Without both a product and a chat the click does nothing, and no STARTED state
                // is posted.
                if (productItem != null && chat != null) {
                    val buyProductUseCase = viewModel.buyProductUseCase
                    val resultLiveData = viewModel.resultLiveData
                    val product = productItem.product()
                    val quantityProduct = productItem.product()
                    // The quantity is looked up by product in the view model's quantities.
                    val quantity = viewModel.quantities.quantityOf(quantityProduct)
                    // STARTED is posted before any network work; both callbacks are given the same
                    // LiveData.
                    resultLiveData.j(RequestState(RequestStatus.STARTED, null))
                    val shopId = chat.shopId
                    val productId = product.id
                    val shopChatId = chat.id
                    val order = com.garnoro.close.model.transfer.ShopProductForOrder(shopChatId, shopId, productId, quantity)
                    val resultCallback = OrderResultCallback(0, resultLiveData)
                    val errorCallback = OrderErrorCallback(buyProductUseCase, resultLiveData, 0)
                    val api = buyProductUseCase.api as com.journeyapps.barcodescanner.h_2
                    // ClearOrderListener gets the order, the api and both callbacks for the step
                    // after clearing, and errorCallback is passed both to it and to
                    // clearOpenOrder.
                    val clearedListener = ClearOrderListener(order, api, resultCallback, errorCallback, 1)
                    // The chat's open order is cleared first, keyed by the order's chat id.
                    val chatId = order.getChatId()
                    (api.b as PaymentApiFacade).clearOpenOrder(chatId, clearedListener, errorCallback)
                }
            }
        }
    }
}
