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

    /**
     * Stores [collection] with its items as the purchases of the message [chatMessageUuid],
     * replacing the stored rows. Blocks.
     */
    fun save(chatMessageUuid: String, collection: relations.CollectionContent) {
        database.beginTransaction()
        try {
            val uuid = collection.collection.uuid.orEmpty()
            database.compileStatement("INSERT OR REPLACE INTO purchased_item_collection (uuid) VALUES (?)").apply { bindString(1, uuid) }.executeInsert()
            collection.purchasedItems.map { it.purchasedItem }.forEach { item ->
                database.compileStatement(
                    "INSERT OR REPLACE INTO purchased_item (uuid, purchasedItemCollectionUuid, typeCode, templateCode, sortOrder, scanCode, " +
                        "humanReadableCode, numberOfImages, numberOfTicketImages, name, description, currency, price, tax, priceInclTax, infoUrl, " +
                        "infoButtonText, buyMoreUrl, buyMoreButtonText, receiver, receiverState) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                ).apply {
                    val values = listOf<Any?>(item.uuid, uuid, item.typeCode, item.templateCode, item.sortOrder, item.scanCode,
                        item.humanReadableCode, item.numberOfImages.toLong(), item.numberOfTicketImages.toLong(), item.name, item.description,
                        item.currency, item.price?.toLong(), item.tax?.toLong(), item.priceInclTax?.toLong(), item.infoUrl, item.infoButtonText,
                        item.buyMoreUrl, item.buyMoreButtonText, item.receiver, item.receiverState ?: "OPEN")
                    values.forEachIndexed { i, value ->
                        when (value) {
                            null -> bindNull(i + 1)
                            is Long -> bindLong(i + 1, value)
                            else -> bindString(i + 1, value.toString())
                        }
                    }
                }.executeInsert()
            }
            database.compileStatement("INSERT OR REPLACE INTO chat_message_x_purchased_item_collection (chatMessageUuid, purchasedItemCollectionUuid) VALUES (?,?)")
                .apply { bindString(1, chatMessageUuid); bindString(2, uuid) }.executeInsert()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
