/*
 * Saves one shop product that arrived for a chat message into the local Room database and links it
 * to that message. It first reads the stored product with the same uuid together with its images.
 * It then inserts the incoming product when none is stored, or updates it when the stored one is
 * not equal. Finally it inserts the message-product link row only when no matching row exists.
 * Every database step blocks, so run must be called off the main thread.
 */
package app.sync2

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import entity.ChatMessageShopProduct
import entity.ShopProduct
import entity.ShopProductImage
import relation.ShopProductFull

class ShopProductSyncJob(
    private val productHolder: ShopProductFull,
    private val repository: ShopProductRepository,
    private val chatMessageUuid: String,
) {
    suspend fun run() {
        val shopProduct = productHolder.shopProduct
        val shopProductDao = repository.shopProductDao

        // Load the stored product (with its related rows) for the same uuid
        val query = RoomSQLiteQuery.acquire("SELECT * FROM shop_product WHERE uuid = ?", 1)
        val productUuid = shopProduct.uuid
        // A null uuid is bound as SQL NULL, and `uuid = NULL` never matches in SQL, so the lookup
        // then finds no row and the product is inserted.
        if (productUuid == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, productUuid)
        }
        val db = shopProductDao.db
        db.assertNotMainThread()
        // The product row and its images are read inside one transaction so that both reflect the
        // same database state.
        db.beginTransaction()
        val existingShopProductFull: ShopProductFull? = try {
            val cursor = query(db, query, true)
            try {
                val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
                val typeCodeIndex = getColumnIndexOrThrow(cursor, "typeCode")
                val templateCodeIndex = getColumnIndexOrThrow(cursor, "templateCode")
                val numberOfImagesIndex = getColumnIndexOrThrow(cursor, "numberOfImages")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
                val minimumQuantityIndex = getColumnIndexOrThrow(cursor, "minimumQuantity")
                val maximumQuantityIndex = getColumnIndexOrThrow(cursor, "maximumQuantity")
                val startQuantityIndex = getColumnIndexOrThrow(cursor, "startQuantity")
                val buyButtonTextIndex = getColumnIndexOrThrow(cursor, "buyButtonText")
                val currencyIndex = getColumnIndexOrThrow(cursor, "currency")
                val priceIndex = getColumnIndexOrThrow(cursor, "price")
                val taxIndex = getColumnIndexOrThrow(cursor, "tax")
                val priceInclTaxIndex = getColumnIndexOrThrow(cursor, "priceInclTax")
                val paymentOptionsIndex = getColumnIndexOrThrow(cursor, "paymentOptions")

                // First pass: every distinct non-null uuid in the result becomes a key with an
                // empty list, for the image lookup to fill.
                val relationMap = ArrayMap<String, ArrayList<ShopProductImage>>(0)
                while (cursor.moveToNext()) {
                    val key = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                    if (key != null && !relationMap.containsKey(key)) {
                        relationMap.put(key, ArrayList())
                    }
                }
                // Rewinds the cursor to before the first row so it can be read again below.
                cursor.moveToPosition(-1)
                // Passes the keyed lists to the DAO; the list for this uuid is then attached to
                // the product as its images.
                shopProductDao.fetchRelatedImages(relationMap)

                // Only the first row is read; with no row the result is null and the product is
                // inserted below.
                val found: ShopProductFull? = if (cursor.moveToFirst()) {
                    val rowUuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                    val typeCode = cursor.getLong(typeCodeIndex)
                    val templateCode = cursor.getLong(templateCodeIndex)
                    val numberOfImages = cursor.getInt(numberOfImagesIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                    val minimumQuantity = cursor.getInt(minimumQuantityIndex)
                    val maximumQuantity = cursor.getInt(maximumQuantityIndex)
                    val startQuantity = cursor.getInt(startQuantityIndex)
                    val buyButtonText = if (cursor.isNull(buyButtonTextIndex)) null else cursor.getString(buyButtonTextIndex)
                    val currency = if (cursor.isNull(currencyIndex)) null else cursor.getString(currencyIndex)
                    // Price, tax and price including tax stay null when the column is NULL, rather
                    // than the 0 that getInt would return.
                    val price: Int? = if (cursor.isNull(priceIndex)) null else cursor.getInt(priceIndex)
                    val tax: Int? = if (cursor.isNull(taxIndex)) null else cursor.getInt(taxIndex)
                    val priceInclTax: Int? = if (cursor.isNull(priceInclTaxIndex)) null else cursor.getInt(priceInclTaxIndex)
                    val paymentOptionsJson = if (cursor.isNull(paymentOptionsIndex)) null else cursor.getString(paymentOptionsIndex)
                    // The payment options column holds a string that the DAO's type converter
                    // turns back into a list.
                    val paymentOptions = shopProductDao.typeConverters.stringToList(paymentOptionsJson)
                    val storedProduct = ShopProduct(
                        rowUuid,
                        typeCode,
                        templateCode,
                        numberOfImages,
                        name,
                        description,
                        minimumQuantity,
                        maximumQuantity,
                        startQuantity,
                        buyButtonText,
                        currency,
                        price,
                        tax,
                        priceInclTax,
                        paymentOptions,
                    )
                    // The first pass added a key for every non-null uuid, so the !! lookup finds
                    // its list; a null uuid gets an empty image list.
                    val relationKey = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                    val related = if (relationKey != null) {
                        relationMap[relationKey]!!
                    } else {
                        ArrayList()
                    }
                    val full = ShopProductFull()
                    full.shopProduct = storedProduct
                    full.images = related
                    full
                } else {
                    null
                }
                // Marked successful before the result is returned, so endTransaction in the outer
                // finally commits rather than rolls back.
                db.setTransactionSuccessful()
                found
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            db.endTransaction()
        }

        if (existingShopProductFull != null) {
            // Compared with equals, so an update is written only when the stored value is not
            // equal to the incoming one; an equal row is left untouched.
            if (existingShopProductFull != productHolder) {
                val database = shopProductDao.db
                database.beginTransaction()
                try {
                    shopProductDao.update(productHolder)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        } else {
            val database = shopProductDao.db
            database.beginTransaction()
            try {
                shopProductDao.insert(productHolder)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        // Link the product to the chat message unless the link already exists
        val linkQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM chat_message_x_shop_product WHERE chatMessageUuid = ? AND shopProductUuid = ?",
            2,
        )
        linkQuery.bindString(1, chatMessageUuid)
        // A null product uuid is bound as SQL NULL, which never matches under =, so the check
        // finds no link and a new link with a null product uuid is inserted.
        if (productUuid == null) {
            linkQuery.bindNull(2)
        } else {
            linkQuery.bindString(2, productUuid)
        }
        val linkDb = shopProductDao.db
        linkDb.assertNotMainThread()
        val linkCursor = query(linkDb, linkQuery, false)
        val existingLink: ChatMessageShopProduct? = try {
            val chatMessageUuidIndex = getColumnIndexOrThrow(linkCursor, "chatMessageUuid")
            val shopProductUuidIndex = getColumnIndexOrThrow(linkCursor, "shopProductUuid")
            if (linkCursor.moveToFirst()) {
                val linkChatMessageUuid =
                    if (linkCursor.isNull(chatMessageUuidIndex)) null else linkCursor.getString(chatMessageUuidIndex)
                val linkShopProductUuid =
                    if (linkCursor.isNull(shopProductUuidIndex)) null else linkCursor.getString(shopProductUuidIndex)
                ChatMessageShopProduct(linkChatMessageUuid, linkShopProductUuid)
            } else {
                null
            }
        } finally {
            linkCursor.close()
            linkQuery.release()
        }

        // The link is written only when no row exists for this message and product, so running the
        // job again later for the same pair adds no second link.
        if (existingLink == null) {
            val newLink = ChatMessageShopProduct(chatMessageUuid, productUuid)
            val database = shopProductDao.db
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                shopProductDao.insertionAdapterOfChatMessageShopProduct.insert(newLink)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}
