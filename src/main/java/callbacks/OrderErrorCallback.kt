package callbacks

import androidx.lifecycle.MutableLiveData
import app.failure.ChannelFailure
import chaterror.PaymentFailure
import chatstate.ViewState
import payment.PaymentErrorCode
import repository.PaymentRepository
import result.ResultStatus

/**
 * A failed order call of [repository]'s payment API: the payment state in [resultLiveData]
 * becomes a failure with a payment error. [kind] tells which buy flow made the call (0 the confirm
 * dialog).
 */
class OrderErrorCallback(
    val repository: PaymentRepository,
    private val resultLiveData: MutableLiveData<ViewState>,
    val kind: Int,
) : (ChannelFailure) -> Unit {

    override fun invoke(failure: ChannelFailure) {
        resultLiveData.value = ViewState(ResultStatus.FAILURE, PaymentFailure(PaymentErrorCode.PAYMENT_ERROR))
    }
}
