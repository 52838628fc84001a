package callbacks

import androidx.lifecycle.MutableLiveData
import chatstate.ViewState
import com.garnoro.close.api.dto.OrderDto
import result.ResultStatus

/**
 * The answer of the chat server to a placed order: the payment state in [resultLiveData] becomes
 * a success. [kind] tells which buy flow placed it (0 the confirm dialog).
 */
class OrderResultCallback(
    val kind: Int,
    private val resultLiveData: MutableLiveData<ViewState>,
) : (OrderDto) -> Unit {

    override fun invoke(order: OrderDto) {
        resultLiveData.value = ViewState(ResultStatus.SUCCESS, null)
    }
}
