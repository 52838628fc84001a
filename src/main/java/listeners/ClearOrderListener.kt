package listeners

import callbacks.OrderErrorCallback
import callbacks.OrderResultCallback
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.model.transfer.ShopProductForOrder
import com.journeyapps.barcodescanner.h_2

/**
 * Runs once the open order of the chat is cleared: [order] is then placed through the payment API
 * that [api] holds, reporting to [onResult] or [onError]. [kind] tells which buy flow started it.
 */
class ClearOrderListener(
    private val order: ShopProductForOrder,
    private val api: h_2,
    private val onResult: OrderResultCallback,
    private val onError: OrderErrorCallback,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        (api.b as PaymentApiFacade).placeOrder(order, onResult, onError)
    }
}
