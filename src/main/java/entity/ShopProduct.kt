package entity

/**
 * A product that can be bought from a chat. Prices are in the smallest unit of [currency]; the
 * quantities bound what the buyer can pick, starting at [startQuantity]. [paymentOptions] are the
 * payment methods offered, as stored in the `paymentOptions` column (a JSON list). A product
 * that buys time (a call, a session) gives [durationPerUnit] of [durationUnit] per unit bought.
 */
data class ShopProduct(
    val uuid: String?,
    val typeCode: Long,
    val templateCode: Long,
    val numberOfImages: Int,
    val name: String?,
    val description: String?,
    val minimumQuantity: Int,
    val maximumQuantity: Int,
    val startQuantity: Int,
    val buyButtonText: String?,
    val currency: String?,
    val price: Int?,
    val tax: Int?,
    val priceInclTax: Int?,
    val paymentOptions: List<Any?>?,
    val durationPerUnit: Int? = null,
    val durationUnit: String? = null,
) {
    /** The smallest quantity that can be bought. */
    val minQuantity: Int get() = minimumQuantity

    /** The largest quantity that can be bought. */
    val maxQuantity: Int get() = maximumQuantity

    /** The quantity offered first. */
    val defaultQuantity: Int get() = startQuantity

    /** The text of the buy button; null for the default text. */
    val buttonLabel: String? get() = buyButtonText
}
