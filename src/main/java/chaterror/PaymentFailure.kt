package chaterror

import payment.PaymentErrorCode

/** A failed chat shop payment, with the reason [code]. */
class PaymentFailure(val code: PaymentErrorCode) : Exception("Payment failed: $code")
