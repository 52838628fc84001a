package entity

/**
 * A collection of purchased items, e.g. the tickets of one order. Its items refer to it by uuid.
 */
data class PurchasedItemCollectionEntity(
    val uuid: String?,
)
