// Stand-in for the payment result of the Adyen Checkout SDK 2 (com.adyen.checkout.core.model), which
// no registry serves: the outcome code of a finished payment, and the result that carries it.
package com.adyen.checkout.core.model

/** How a payment ended. */
enum class PaymentResultCode {
    AUTHORIZED,
    RECEIVED,
    PENDING,
    REFUSED,
    CANCELLED,
    ERROR,
    UNKNOWN;

    companion object {
        /** The code named [name], or [UNKNOWN] for null or a name this version does not know. */
        @JvmStatic
        fun of(name: String?): PaymentResultCode =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
    }
}

/** A finished payment's result: its [resultCode]. */
class PaymentResult(val resultCode: PaymentResultCode)
