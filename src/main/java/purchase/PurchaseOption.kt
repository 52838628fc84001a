package purchase

import billing.BitmapUtils

/**
 * One thing the purchase screen offers: the store product id, whether it is a one-time product or
 * a subscription, and the texts and formatted price shown for it.
 */
data class PurchaseOption(
    val purchaseOptionProductId: String,
    val purchaseOptionType: BitmapUtils,
    val purchaseOptionTitle: String,
    val purchaseOptionDescription: String,
    val purchaseOptionPrice: String,
)
