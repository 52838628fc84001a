package entity

/**
 * One key/value property of a shop product, laid out like [PurchasedItemPropertyData] but
 * belonging to a product instead of a purchased item.
 */
data class ShopProductPropertyData(
    val uuid: String?,
    val shopProductUuid: String?,
    val groupCode: Int,
    val groupSortOrder: Int,
    val groupName: String?,
    val keyCode: Int,
    val keySortOrder: Int,
    val keyName: String?,
    val value: String?,
)
