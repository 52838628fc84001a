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
)
