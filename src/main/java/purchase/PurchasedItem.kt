package purchase

import image.ImageKey

/**
 * One page of a message's purchases: the image of [type] of the purchased item [uuid], with the
 * item's [name] and its [receiver] (the chat user id it was bought for, or null).
 */
data class PurchasedItem(
    val uuid: String,
    val type: PurchasedItemType,
    val name: String?,
    val receiver: String?,
) {
    /** Where the image repository keeps this page's image. */
    val imageKey: ImageKey get() = ImageKey(type.name, uuid)
}
