/*
 * Deletes a batch of chat messages from local storage together with the content each one links to,
 * then reports the deleted ids to the server. For each message, run() picks a branch by message
 * type. The collection, survey, timetable and shop product branches first remove the link between
 * the message and its content, then remove the shared content only when no other link points at
 * it. After the branch, every message also loses its stored image and, in a transaction, its own
 * row. Rows are read through raw SQL queries and mapped to entities by hand, with the private
 * Cursor helpers at the bottom turning NULL columns into Kotlin nulls; the server report is sent
 * once, after the whole list is processed.
 */
package app.sync2

import android.database.Cursor
import androidx.camera.core.impl.utils.executor.g_2
import com.bumptech.glide.d_2
import com.garnoro.close.model.transfer.AllMarkChatMessageUuids
import com.garnoro.close.model.transfer.ChatMessageUuid
import app.auth.ChatRequestContext
import app.callback.CoroutineCallback
import app.collection.LongArrayMap
import app.converter.Converters
import app.entity.ChatMessage
import app.entity.ChatMessageShopProduct
import app.entity.ChatMessageTimetable
import app.entity.ShopProduct
import app.entity.SurveyInfo
import app.entity.Timetable
import app.image.ImageKey
import app.relation.SurveyFull
import app.relation.SurveyItem
import app.room.RoomSqlQueryFactory
import app.type.SurveyStatus

/**
 * All work happens in run(); the constructor only keeps the batch to delete, the store that
 * supplies every DAO, service and API facade used below, and the callback handed to the server
 * call.
 */
class ChatMessageSyncJob(
    private val messages: List<ChatMessage>,
    private val store: ChatMessageSync,
    private val callback: CoroutineCallback
) {
    /**
     * Processes messages in list order, one at a time. If any step throws, the exception leaves
     * run(), so the remaining messages and the server report are skipped.
     */
    suspend fun run() {
        messages.forEach { message ->
            val messageUuid = message.uuid

            // Types other than the four handled below fall to the else branch, so such messages go
            // straight to the image and row deletion.
            when (message.type) {
                ChatMessage.Type.COLLECTION -> {
                    val purchaseItemCollectionSync = store.purchasedItemCollectionService
                    val dao = purchaseItemCollectionSync.purchasedItemCollectionDao
                    // A message with no collection link skips this branch; the let body runs only
                    // when a link is found.
                    dao.getChatLinkByMessageUuid(messageUuid)
                        ?.let { chatLink ->
                            dao.deleteChatLinks(chatLink)
                            // The link is deleted before counting the remaining links, so the
                            // count below excludes this message's own link. If two messages share
                            // a collection, deleting the first leaves one link and the collection
                            // is kept; deleting the second leaves zero and the content goes.
                            val collectionUuid = chatLink.collectionUuid

                            // Only proceed if no other link is pointing to this collection
                            val remainingLinks = dao.getChatLinksByCollectionUuid(collectionUuid)
                            if (remainingLinks.isEmpty()) {
                                // return@let leaves only this lambda, not the forEach or run(), so
                                // a missing collection row still lets the image and message
                                // deletion below go ahead.
                                val collectionContent = dao.getCollectionByUuid(collectionUuid) ?: return@let

                                // Before the content goes, each channel setting of each contained
                                // item has its image row removed by key; items whose
                                // channelSettings is null are skipped by the safe call.
                                collectionContent.items.forEach { chatMessageWithDetails ->
                                    chatMessageWithDetails.chatMessage.channelSettings?.forEach { channelSetting ->
                                        val imageKey = channelSetting.imageKey
                                        val imageDao = purchaseItemCollectionSync.imageRepository.imageDao
                                        imageDao.getByKey(imageKey)?.let { imageDao.delete(it) }
                                    }
                                }

                                // deleteCollectionContent runs first and updateCollection second,
                                // both using the content loaded above.
                                purchaseItemCollectionSync.deleteCollectionContent(collectionContent)
                                dao.updateCollection(collectionContent.collection)
                            }
                        }
                }

                ChatMessage.Type.SURVEY -> {
                    val surveySync = store.surveyService
                    val dao = surveySync.surveyDao

                    // The found SurveyFull is named chatLink here; its info is the survey row to
                    // delete, and its items supply the options used after the lookup below. A
                    // message with no survey skips the branch.
                    dao.getSurveyFullByChatMessageUuid(messageUuid)?.let { chatLink ->
                        val db = dao.db
                        db.assertNotSuspendingTransaction()
                        // The survey deletion is committed only if delete returns; if it throws,
                        // endTransaction in the finally block runs without the success mark and
                        // the transaction is rolled back.
                        db.beginTransaction()
                        try {
                            dao.surveyReplacer.delete(chatLink.info)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }

                        // Look for other chat messages that still use the same survey
                        val surveyQuery = RoomSqlQueryFactory.acquire(1, "SELECT * FROM survey WHERE id = ?")
                        // The query reads surveys with the id of the row just deleted, so its
                        // result is the set of rows still carrying that id after the delete has
                        // committed.
                        surveyQuery.bindLong(1, chatLink.info.id)
                        db.assertNotSuspendingTransaction()
                        db.beginTransaction()
                        // This read runs inside its own transaction. The value of the try
                        // expression is the list built below, and the transaction is marked
                        // successful only after every row has been mapped.
                        val usedSurveys = try {
                            val cursor = d_2.F(db, surveyQuery, true)
                            try {
                                val chatMessageUuidIndex = g_2.o(cursor, "chatMessageUuid")
                                val idIndex = g_2.o(cursor, "id")
                                val showIdIndex = g_2.o(cursor, "showId")
                                val hasHeaderImageIndex = g_2.o(cursor, "hasHeaderImage")
                                val nameIndex = g_2.o(cursor, "name")
                                val bodyIndex = g_2.o(cursor, "body")
                                val sendButtonTextIndex = g_2.o(cursor, "sendButtonText")
                                val cancelButtonTextIndex = g_2.o(cursor, "cancelButtonText")
                                val editButtonTextIndex = g_2.o(cursor, "editButtonText")
                                val recoverButtonTextIndex = g_2.o(cursor, "recoverButtonText")
                                val thankYouMessageIndex = g_2.o(cursor, "thankYouMessage")
                                val showSubmitButtonIndex = g_2.o(cursor, "showSubmitButton")
                                val canEditIndex = g_2.o(cursor, "canEdit")
                                val statusIndex = g_2.o(cursor, "status")
                                val saveDateIndex = g_2.o(cursor, "saveDate")
                                val sendDateIndex = g_2.o(cursor, "sendDate")
                                // First pass over the cursor: put one empty list per distinct
                                // survey id, so rows with ids 7, 7 and 9 give two keys, 7 and 9.
                                val itemsBySurveyId = LongArrayMap<ArrayList<SurveyItem>>(null)
                                while (cursor.moveToNext()) {
                                    val surveyId = cursor.getLong(idIndex)
                                    if (!itemsBySurveyId.containsKey(surveyId)) {
                                        itemsBySurveyId.put(surveyId, ArrayList())
                                    }
                                }
                                // Moving to position -1 rewinds the cursor so the second loop's
                                // first moveToNext lands on row 0 again; without it the second
                                // loop would see no rows.
                                cursor.moveToPosition(-1)
                                // dao.loadSurveyItems receives the map of id keys before any
                                // SurveyFull is built, and the lists stored under those keys are
                                // what each survey.items is set to.
                                dao.loadSurveyItems(itemsBySurveyId)
                                // Sized to the row count because the second pass adds exactly one
                                // SurveyFull per row.
                                val surveys = ArrayList<SurveyFull>(cursor.count)
                                while (cursor.moveToNext()) {
                                    // Integer flag columns become booleans by comparing with zero:
                                    // 1 gives true, 0 gives false, and any other non-zero value
                                    // also gives true.
                                    val info = SurveyInfo(
                                        cursor.stringOrNull(chatMessageUuidIndex),
                                        cursor.getLong(idIndex),
                                        cursor.getLong(showIdIndex),
                                        cursor.getInt(hasHeaderImageIndex) != 0,
                                        cursor.stringOrNull(nameIndex),
                                        cursor.stringOrNull(bodyIndex),
                                        cursor.stringOrNull(sendButtonTextIndex),
                                        cursor.stringOrNull(cancelButtonTextIndex),
                                        cursor.stringOrNull(editButtonTextIndex),
                                        cursor.stringOrNull(recoverButtonTextIndex),
                                        cursor.stringOrNull(thankYouMessageIndex),
                                        cursor.getInt(showSubmitButtonIndex) != 0,
                                        cursor.getInt(canEditIndex) != 0
                                    )
                                    // The status text must match a SurveyStatus constant name
                                    // exactly, or valueOf throws IllegalArgumentException; a NULL
                                    // status gives null, which the !! below turns into a
                                    // NullPointerException.
                                    val status = cursor.stringOrNull(statusIndex)?.let { SurveyStatus.valueOf(it) }
                                    info.status = status!!
                                    // A NULL saveDate or sendDate column is passed to
                                    // Converters.fromTimestamp as null rather than being read with
                                    // getLong.
                                    info.saveDate = Converters.fromTimestamp(cursor.longOrNull(saveDateIndex))
                                    info.sendDate = Converters.fromTimestamp(cursor.longOrNull(sendDateIndex))
                                    val survey = SurveyFull()
                                    survey.info = info
                                    // The id read here was put into the map as a key by the first
                                    // pass over the same rows.
                                    survey.items = itemsBySurveyId.get(cursor.getLong(idIndex))!!
                                    surveys.add(survey)
                                }
                                db.setTransactionSuccessful()
                                surveys
                            } finally {
                                cursor.close()
                                // The cursor and the acquired query are released in this finally
                                // block even when mapping a row throws; the outer finally then
                                // ends the transaction.
                                surveyQuery.release()
                            }
                        } finally {
                            db.endTransaction()
                        }

                        // When no row with that id remains, each item's option from the deleted
                        // survey is passed to dao.insertQuestion; when rows remain, the items are
                        // left untouched.
                        if (usedSurveys.isEmpty()) {
                            chatLink.items.forEach { dao.insertQuestion(it.option) }
                        }
                    }
                }

                // The timetable and shop product branches follow one pattern: read this message's
                // link row, delete it in a transaction, count links still naming the same target
                // uuid, and only at zero load and delete the target row itself.
                ChatMessage.Type.TIMETABLE -> {
                    val timetableSync = store.timetableService
                    val dao = timetableSync.timetableDao
                    val db = dao.db
                    val linkQuery = RoomSqlQueryFactory.acquire(
                        1,
                        "SELECT * FROM chat_message_x_timetable WHERE chatMessageUuid = ?"
                    )
                    // The message uuid is bound as a string, so the query matches only link rows
                    // whose chatMessageUuid equals it.
                    linkQuery.bindString(1, messageUuid)
                    db.assertNotSuspendingTransaction()
                    // The link and lookup reads in this branch run outside a transaction, unlike
                    // the survey read above; only the deletes are wrapped in one.
                    val linkCursor = d_2.F(db, linkQuery, false)
                    val chatLink = try {
                        val chatMessageUuidIndex = g_2.o(linkCursor, "chatMessageUuid")
                        val timetableUuidIndex = g_2.o(linkCursor, "timetableUuid")
                        // Only the first matching row is read; if several link rows share this
                        // message uuid, only that first one is deleted here.
                        if (linkCursor.moveToFirst()) {
                            ChatMessageTimetable(
                                linkCursor.stringOrNull(chatMessageUuidIndex),
                                linkCursor.stringOrNull(timetableUuidIndex)
                            )
                        } else {
                            null
                        }
                    } finally {
                        linkCursor.close()
                        linkQuery.release()
                    }

                    // With no link row the branch ends, and the message still goes on to image and
                    // row deletion.
                    if (chatLink != null) {
                        db.assertNotSuspendingTransaction()
                        db.beginTransaction()
                        try {
                            dao.timetableUuidDeleter.delete(chatLink)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }

                        // Only proceed if no other link is pointing to this timetable
                        val remainingQuery = RoomSqlQueryFactory.acquire(
                            1,
                            "SELECT * FROM chat_message_x_timetable WHERE timetableUuid = ?"
                        )
                        val timetableUuid = chatLink.timetableUuid
                        // A null target uuid is bound as SQL NULL. Since column = NULL is never
                        // true in SQL, the query returns no rows, the timetable lookup below also
                        // finds nothing, and no timetable is deleted.
                        if (timetableUuid == null) {
                            remainingQuery.bindNull(1)
                        } else {
                            remainingQuery.bindString(1, timetableUuid)
                        }
                        db.assertNotSuspendingTransaction()
                        val remainingCursor = d_2.F(db, remainingQuery, false)
                        val remainingLinks = try {
                            val chatMessageUuidIndex = g_2.o(remainingCursor, "chatMessageUuid")
                            val timetableUuidIndex = g_2.o(remainingCursor, "timetableUuid")
                            // Every remaining link row is mapped, though only whether the list is
                            // empty is used below.
                            val links = ArrayList<ChatMessageTimetable>(remainingCursor.count)
                            while (remainingCursor.moveToNext()) {
                                links.add(
                                    ChatMessageTimetable(
                                        remainingCursor.stringOrNull(chatMessageUuidIndex),
                                        remainingCursor.stringOrNull(timetableUuidIndex)
                                    )
                                )
                            }
                            links
                        } finally {
                            remainingCursor.close()
                            remainingQuery.release()
                        }

                        // The count is taken after this message's link was deleted, so zero means
                        // no other message refers to the timetable.
                        if (remainingLinks.isEmpty()) {
                            val timetableQuery = RoomSqlQueryFactory.acquire(1, "SELECT * FROM timetable WHERE uuid = ?")
                            if (timetableUuid == null) {
                                timetableQuery.bindNull(1)
                            } else {
                                timetableQuery.bindString(1, timetableUuid)
                            }
                            db.assertNotSuspendingTransaction()
                            val timetableCursor = d_2.F(db, timetableQuery, false)
                            val timetable = try {
                                val uuidIndex = g_2.o(timetableCursor, "uuid")
                                val beginTimeColorIndex = g_2.o(timetableCursor, "beginTimeColor")
                                val endTimeColorIndex = g_2.o(timetableCursor, "endTimeColor")
                                val nameColorIndex = g_2.o(timetableCursor, "nameColor")
                                val backgroundColorIndex = g_2.o(timetableCursor, "backgroundColor")
                                val separatorColorIndex = g_2.o(timetableCursor, "separatorColor")
                                val arrowColorIndex = g_2.o(timetableCursor, "arrowColor")
                                val countdownTimeColorIndex = g_2.o(timetableCursor, "countdownTimeColor")
                                val countdownNameColorIndex = g_2.o(timetableCursor, "countdownNameColor")
                                val displayEndTimesIndex = g_2.o(timetableCursor, "displayEndTimes")
                                val displayDatesIndex = g_2.o(timetableCursor, "displayDates")
                                val hideWidgetAtIndex = g_2.o(timetableCursor, "hideWidgetAt")
                                // A missing timetable row yields null and skips the delete. The
                                // two display flags become booleans by comparing with zero, and
                                // hideWidgetAt goes through Converters.fromTimestamp, so a NULL
                                // column stays null.
                                if (timetableCursor.moveToFirst()) {
                                    Timetable(
                                        timetableCursor.stringOrNull(uuidIndex),
                                        timetableCursor.stringOrNull(beginTimeColorIndex),
                                        timetableCursor.stringOrNull(endTimeColorIndex),
                                        timetableCursor.stringOrNull(nameColorIndex),
                                        timetableCursor.stringOrNull(backgroundColorIndex),
                                        timetableCursor.stringOrNull(separatorColorIndex),
                                        timetableCursor.stringOrNull(arrowColorIndex),
                                        timetableCursor.stringOrNull(countdownTimeColorIndex),
                                        timetableCursor.stringOrNull(countdownNameColorIndex),
                                        timetableCursor.getInt(displayEndTimesIndex) != 0,
                                        timetableCursor.getInt(displayDatesIndex) != 0,
                                        Converters.fromTimestamp(timetableCursor.longOrNull(hideWidgetAtIndex))
                                    )
                                } else {
                                    null
                                }
                            } finally {
                                timetableCursor.close()
                                timetableQuery.release()
                            }

                            // The delete is handed the whole Timetable built from the row and is
                            // committed in a transaction, like the link delete above.
                            if (timetable != null) {
                                db.assertNotSuspendingTransaction()
                                db.beginTransaction()
                                try {
                                    dao.timetableDeleter.delete(timetable)
                                    db.setTransactionSuccessful()
                                } finally {
                                    db.endTransaction()
                                }
                            }
                        }
                    }
                }

                // Same steps as the timetable branch, applied to the chat_message_x_shop_product
                // link table and the shop_product table.
                ChatMessage.Type.SHOP_PRODUCT -> {
                    val shopProductRepository = store.shopProductService
                    val dao = shopProductRepository.shopProductDao
                    val linkQuery = RoomSqlQueryFactory.acquire(
                        1,
                        "SELECT * FROM chat_message_x_shop_product WHERE chatMessageUuid = ?"
                    )
                    linkQuery.bindString(1, messageUuid)
                    val db = dao.db
                    db.assertNotSuspendingTransaction()
                    val linkCursor = d_2.F(db, linkQuery, false)
                    val chatLink = try {
                        val chatMessageUuidIndex = g_2.o(linkCursor, "chatMessageUuid")
                        val shopProductUuidIndex = g_2.o(linkCursor, "shopProductUuid")
                        if (linkCursor.moveToFirst()) {
                            ChatMessageShopProduct(
                                linkCursor.stringOrNull(chatMessageUuidIndex),
                                linkCursor.stringOrNull(shopProductUuidIndex)
                            )
                        } else {
                            null
                        }
                    } finally {
                        linkCursor.close()
                        linkQuery.release()
                    }

                    // The link deletion runs before counting, so the remaining count excludes this
                    // message; two messages sharing one product keep it until the second one is
                    // deleted.
                    if (chatLink != null) {
                        db.assertNotSuspendingTransaction()
                        db.beginTransaction()
                        try {
                            dao.chatMessageShopProductDeleter.delete(chatLink)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }

                        // Only proceed if no other link is pointing to this shop product
                        val remainingQuery = RoomSqlQueryFactory.acquire(
                            1,
                            "SELECT * FROM chat_message_x_shop_product WHERE shopProductUuid = ?"
                        )
                        val shopProductUuid = chatLink.shopProductUuid
                        // As with timetables, a null shopProductUuid is bound as NULL. It then
                        // matches no rows, so no product is loaded or deleted.
                        if (shopProductUuid == null) {
                            remainingQuery.bindNull(1)
                        } else {
                            remainingQuery.bindString(1, shopProductUuid)
                        }
                        db.assertNotSuspendingTransaction()
                        val remainingCursor = d_2.F(db, remainingQuery, false)
                        val remainingLinks = try {
                            val chatMessageUuidIndex = g_2.o(remainingCursor, "chatMessageUuid")
                            val shopProductUuidIndex = g_2.o(remainingCursor, "shopProductUuid")
                            val links = ArrayList<ChatMessageShopProduct>(remainingCursor.count)
                            while (remainingCursor.moveToNext()) {
                                links.add(
                                    ChatMessageShopProduct(
                                        remainingCursor.stringOrNull(chatMessageUuidIndex),
                                        remainingCursor.stringOrNull(shopProductUuidIndex)
                                    )
                                )
                            }
                            links
                        } finally {
                            remainingCursor.close()
                            remainingQuery.release()
                        }

                        if (remainingLinks.isEmpty()) {
                            val productQuery = RoomSqlQueryFactory.acquire(1, "SELECT * FROM shop_product WHERE uuid = ?")
                            if (shopProductUuid == null) {
                                productQuery.bindNull(1)
                            } else {
                                productQuery.bindString(1, shopProductUuid)
                            }
                            db.assertNotSuspendingTransaction()
                            val productCursor = d_2.F(db, productQuery, false)
                            val shopProduct = try {
                                val uuidIndex = g_2.o(productCursor, "uuid")
                                val typeCodeIndex = g_2.o(productCursor, "typeCode")
                                val templateCodeIndex = g_2.o(productCursor, "templateCode")
                                val numberOfImagesIndex = g_2.o(productCursor, "numberOfImages")
                                val nameIndex = g_2.o(productCursor, "name")
                                val descriptionIndex = g_2.o(productCursor, "description")
                                val minimumQuantityIndex = g_2.o(productCursor, "minimumQuantity")
                                val maximumQuantityIndex = g_2.o(productCursor, "maximumQuantity")
                                val startQuantityIndex = g_2.o(productCursor, "startQuantity")
                                val buyButtonTextIndex = g_2.o(productCursor, "buyButtonText")
                                val currencyIndex = g_2.o(productCursor, "currency")
                                val priceIndex = g_2.o(productCursor, "price")
                                val taxIndex = g_2.o(productCursor, "tax")
                                val priceInclTaxIndex = g_2.o(productCursor, "priceInclTax")
                                val paymentOptionsIndex = g_2.o(productCursor, "paymentOptions")
                                // Price, tax and priceInclTax are read with intOrNull, so NULL
                                // columns stay null; the paymentOptions text is converted by
                                // dao.converters.
                                if (productCursor.moveToFirst()) {
                                    ShopProduct(
                                        productCursor.stringOrNull(uuidIndex),
                                        productCursor.getLong(typeCodeIndex),
                                        productCursor.getLong(templateCodeIndex),
                                        productCursor.getInt(numberOfImagesIndex),
                                        productCursor.stringOrNull(nameIndex),
                                        productCursor.stringOrNull(descriptionIndex),
                                        productCursor.getInt(minimumQuantityIndex),
                                        productCursor.getInt(maximumQuantityIndex),
                                        productCursor.getInt(startQuantityIndex),
                                        productCursor.stringOrNull(buyButtonTextIndex),
                                        productCursor.stringOrNull(currencyIndex),
                                        productCursor.intOrNull(priceIndex),
                                        productCursor.intOrNull(taxIndex),
                                        productCursor.intOrNull(priceInclTaxIndex),
                                        dao.converters.toPaymentOptions(productCursor.stringOrNull(paymentOptionsIndex))
                                    )
                                } else {
                                    null
                                }
                            } finally {
                                productCursor.close()
                                productQuery.release()
                            }

                            // The product row is deleted only when it exists, in its own
                            // transaction after the link check.
                            if (shopProduct != null) {
                                db.assertNotSuspendingTransaction()
                                db.beginTransaction()
                                try {
                                    dao.shopProductDeleter.delete(shopProduct)
                                    db.setTransactionSuccessful()
                                } finally {
                                    db.endTransaction()
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Do nothing
                }
            }

            // Delete the image stored for the chat message as well
            val imageKey = ImageKey("CHAT_MESSAGE", messageUuid)
            // This runs for every message whatever its type, after any branch above. The image row
            // is removed from imageDao if one exists, then imageService.deleteImage is called for
            // the same key even when no row was found.
            val imageService = store.imageService
            val imageDao = imageService.imageDao
            imageDao.getByKey(imageKey)?.let { imageDao.delete(it) }
            imageService.deleteImage(imageKey)

            // The message row itself is deleted last, after its linked content and image, in a
            // transaction that commits only if delete returns.
            val chatMessageDao = store.chatMessageDao
            val db = chatMessageDao.db
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                chatMessageDao.deleteAdapter.delete(message)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        // Report the deleted messages as received.
        val deletedUuids = messages.map {
            // One ChatMessageUuid per message in the input list, in list order, built from the
            // same uuids that were deleted above.
            ChatMessageUuid(it.uuid)
        }

        // The check is false only when the input list is empty, and in that case no request is
        // sent.
        if (deletedUuids.isNotEmpty()) {
            val body = AllMarkChatMessageUuids()
            body.deletedChatMessageUuids = deletedUuids
            // The request is made only after every message has been deleted locally; the callback
            // from the constructor is passed through to the facade.
            store.chatMessageApiFacade.markChatMessagesAsReceived(
                body,
                ChatRequestContext,
                callback
            )
        }
    }
}

/**
 * Returns null for a SQL NULL column and the text otherwise; the index must be a valid column of
 * the cursor's current row.
 */
private fun Cursor.stringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)

/**
 * Null for a NULL column, otherwise the value from getInt; used for the optional price, tax and
 * priceInclTax fields.
 */
private fun Cursor.intOrNull(index: Int): Int? = if (isNull(index)) null else getInt(index)

/**
 * Null for a NULL column, otherwise the value from getLong; used for timestamp columns before they
 * reach Converters.fromTimestamp.
 */
private fun Cursor.longOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)
