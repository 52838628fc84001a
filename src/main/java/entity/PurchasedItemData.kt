package entity

/**
 * One purchased item (for example a ticket) of a purchased-item collection. Prices are in the
 * smallest unit of [currency]; a null price means the item has none.
 */
data class PurchasedItemData(
    val uuid: String?,
    val purchasedItemCollectionUuid: String?,
    val typeCode: Long,
    val templateCode: Long,
    val sortOrder: Long,
    val scanCode: String?,
    val humanReadableCode: String?,
    val numberOfImages: Int,
    val numberOfTicketImages: Int,
    val name: String?,
    val description: String?,
    val currency: String?,
    val price: Int?,
    val tax: Int?,
    val priceInclTax: Int?,
    val infoUrl: String?,
    val infoButtonText: String?,
    val buyMoreUrl: String?,
    val buyMoreButtonText: String?,
    val receiver: String?,
    val receiverState: String?,
) {
    /** The item's pictures, as the chat API sends them. */
    var images: List<PublicImage> = emptyList()
}
