package Id.survey

import androidx.lifecycle.LiveData
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import purchase.PurchasedItem
import purchase.PurchasedItemType
import java.util.concurrent.Callable

/** The chat database's purchased items, as the purchases viewer reads them. */
class PurchasedItemDao(db: CloseDatabase_Impl) {
    val database: CloseDatabase = db

    /**
     * The images of the items purchased through the message [chatMessageUuid], in the items' sort
     * order, re-read whenever those tables change. An item with one image has its proof; with two
     * or more, its proof and its artwork.
     */
    fun getByMessageUuid(chatMessageUuid: String): LiveData<List<PurchasedItem>> =
        database.invalidationTracker.createLiveData(
            arrayOf("chat_message_x_purchased_item_collection", "purchased_item"),
            false,
            Callable {
                database.query(
                    "SELECT purchased_item.* FROM purchased_item INNER JOIN chat_message_x_purchased_item_collection " +
                        "ON purchased_item.purchasedItemCollectionUuid = chat_message_x_purchased_item_collection.purchasedItemCollectionUuid " +
                        "WHERE chat_message_x_purchased_item_collection.chatMessageUuid = ? ORDER BY purchased_item.sortOrder ASC",
                    arrayOf<Any?>(chatMessageUuid),
                ).use { cursor ->
                    val uuid = cursor.getColumnIndexOrThrow("uuid")
                    val name = cursor.getColumnIndexOrThrow("name")
                    val receiver = cursor.getColumnIndexOrThrow("receiver")
                    val numberOfImages = cursor.getColumnIndexOrThrow("numberOfImages")
                    val items = ArrayList<PurchasedItem>()
                    while (cursor.moveToNext()) {
                        val itemUuid = cursor.getString(uuid)
                        val itemName = if (cursor.isNull(name)) null else cursor.getString(name)
                        val itemReceiver = if (cursor.isNull(receiver)) null else cursor.getString(receiver)
                        val imageCount = cursor.getInt(numberOfImages)
                        if (imageCount > 0) {
                            items.add(PurchasedItem(itemUuid, PurchasedItemType.PURCHASED_ITEM_PROOF, itemName, itemReceiver))
                        }
                        if (imageCount > 1) {
                            items.add(PurchasedItem(itemUuid, PurchasedItemType.PURCHASED_ITEM_ARTWORK, itemName, itemReceiver))
                        }
                    }
                    items
                }
            },
        )
}
