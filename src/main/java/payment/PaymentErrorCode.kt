package payment

/**
 * Why a chat shop payment failed: the payment provider's outcomes (refused, cancelled, received
 * but still pending, other errors), the store's outcomes, and the backend's checks of the purchase.
 */
enum class PaymentErrorCode {
    PAYMENT_REFUSED,
    PAYMENT_CANCELLED,
    PAYMENT_RECEIVED_PENDING,
    PAYMENT_ERROR,
    NO_SESSION,
    PLAY_STORE_ERROR,
    PLAY_STORE_CANCELED,
    PLAY_STORE_FAILED,
    PURCHASE_ALREADY_OWNED,
    PURCHASE_ALREADY_PENDING,
    BACKEND_ERROR,
    BACKEND_NOT_VERIFIED,
    CLOAK_NOT_VERIFIED,
}
