package chatstate

import chaterror.PaymentFailure
import result.ResultStatus

/** The state of a chat shop payment, with the [failure] when it failed. */
class ViewState(val status: ResultStatus, val failure: PaymentFailure?)
