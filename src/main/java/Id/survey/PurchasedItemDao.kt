package Id.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.garnoro.close.persistence.CloseDatabase_Impl
import entity.ChatMessageCollectionLink
import purchase.PurchasedItem
import purchase.PurchasedItemType
import relation.ChatMessageWithItems

/** The chat database's purchased items, as the purchases viewer reads them, through [collections]. */
class PurchasedItemDao(db: CloseDatabase_Impl) {
    val collections: PurchasedItemCollectionDao = db.purchasedItemCollectionDao()

    /**
     * The images of the items purchased through the message [chatMessageUuid], in the items' sort
     * order, re-read whenever those tables change. An item with one image has its proof; with two
     * or more, its proof and its artwork.
     */
    fun getByMessageUuid(chatMessageUuid: String): LiveData<List<PurchasedItem>> =
        collections.observeChatMessageLinks(chatMessageUuid).map { found ->
            val items = (found as ChatMessageWithItems?)?.collections.orEmpty()
                .flatMap { it.purchasedItems }.map { it.purchasedItem }.sortedBy { it.sortOrder }
            items.flatMap { item ->
                listOfNotNull(
                    if (item.numberOfImages > 0) PurchasedItem(item.uuid.orEmpty(), PurchasedItemType.PURCHASED_ITEM_PROOF, item.name, item.receiver) else null,
                    if (item.numberOfImages > 1) PurchasedItem(item.uuid.orEmpty(), PurchasedItemType.PURCHASED_ITEM_ARTWORK, item.name, item.receiver) else null,
                )
            }
        }

    /**
     * Stores [collection] with its items as the purchases of the message [chatMessageUuid]: the
     * stored collection takes the items as given, and the message is linked to it. Blocks.
     */
    fun save(chatMessageUuid: String, collection: relations.CollectionContent) {
        collections.upsertCollectionWithItems(collection)
        collections.__insertAdapterOfChatMessageCollectionLink.insert(ChatMessageCollectionLink(chatMessageUuid, collection.collection.uuid))
    }
}
