// Stand-in for the payment-method handler of the Adyen Checkout SDK 2 (com.adyen.checkout.core), which
// no registry serves: what the checkout activity hands back in its result intent. The result code
// travels by name under EXTRA_RESULT_CODE, and a failure's message under EXTRA_CHECKOUT_EXCEPTION.
package com.adyen.checkout.core

import android.content.Intent
import com.adyen.checkout.core.model.PaymentResult
import com.adyen.checkout.core.model.PaymentResultCode

interface PaymentMethodHandler {

    /** A checkout that failed, with the reason it gave. */
    class CheckoutException(message: String) : Exception(message)

    object Util {
        const val EXTRA_RESULT_CODE = "com.adyen.checkout.core.EXTRA_RESULT_CODE"
        const val EXTRA_CHECKOUT_EXCEPTION = "com.adyen.checkout.core.EXTRA_CHECKOUT_EXCEPTION"

        /** The payment result in [data]; null when the checkout returned none. */
        @JvmStatic
        fun getPaymentResult(data: Intent?): PaymentResult? {
            val code = data?.getStringExtra(EXTRA_RESULT_CODE) ?: return null
            return PaymentResult(PaymentResultCode.of(code))
        }

        /** The failure in [data]; null when the checkout reported none. */
        @JvmStatic
        fun getCheckoutException(data: Intent?): CheckoutException? =
            data?.getStringExtra(EXTRA_CHECKOUT_EXCEPTION)?.let { CheckoutException(it) }
    }
}
