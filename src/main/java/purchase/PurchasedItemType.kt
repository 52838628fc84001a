package purchase

/** The images a purchased item has: the proof of purchase and the artwork bought. */
enum class PurchasedItemType {
    PURCHASED_ITEM_PROOF,
    PURCHASED_ITEM_ARTWORK,
}
