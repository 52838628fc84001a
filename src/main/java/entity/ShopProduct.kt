package entity

/**
 * A product that can be bought from a chat. Prices are in the smallest unit of [currency]; the
 * quantities bound what the buyer can pick, starting at [startQuantity]. [paymentOptions] are the
 * payment methods offered, as stored in the `paymentOptions` column (a JSON list).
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
) {
    /** The fewest the buyer can pick. */
    val minQuantity: Int get() = minimumQuantity

    /** The most the buyer can pick. */
    val maxQuantity: Int get() = maximumQuantity

    /** The quantity picked at first. */
    val defaultQuantity: Int get() = startQuantity

    /** The label of the buy button; null for the app's own label. */
    val buttonLabel: String? get() = buyButtonText

    /**
     * How much time one unit buys, in [durationUnit]; null when the product is not time. The
     * `shop_product` row has no such column, and nothing in the build sets it yet.
     */
    var durationPerUnit: Int? = null

    /** The unit of [durationPerUnit] as the server names it. */
    var durationUnit: String? = null

    /** The product's name, as the product row shows it. */
    val title: String? get() = name

    /** The time one unit buys, as the product row shows it with [timeZone]: [durationPerUnit], 0 when unknown. */
    val time: Int get() = durationPerUnit ?: 0

    /** The unit of [time]: [durationUnit]. */
    val timeZone: String? get() = durationUnit
}
