package entity

/**
 * One key/value property of a purchased item, shown in groups: the group and the key within it
 * each have a code, a sort order and a display name.
 */
data class PurchasedItemPropertyData(
    val uuid: String?,
    val purchasedItemUuid: String?,
    val groupCode: Int,
    val groupSortOrder: Int,
    val groupName: String?,
    val keyCode: Int,
    val keySortOrder: Int,
    val keyName: String?,
    val value: String?,
)
