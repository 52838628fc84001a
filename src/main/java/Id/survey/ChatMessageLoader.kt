/*
 * Runs a prepared RoomSqlQuery against the DAO's database when invoked as a Callable, so the read
 * can be handed to any executor, and maps the rows into ChatMessage objects. The constructor fixes
 * both the query and a queryType, and call uses queryType to choose the path. Because the result
 * is typed Any?, the caller must cast it to a List of ChatMessage or to a nullable ChatMessage,
 * matching the type it chose. Each path maps columns exactly as ChatMessageDao.findByUuid does, so
 * a column added to chat_message needs the same change in all four places. call never releases
 * roomQuery itself, so running call again reuses the same bound query.
 */
package Id.survey

import androidx.camera.core.impl.utils.executor.g_2
import com.bumptech.glide.d_2
import converters.Converters
import model.ChatMessage
import room.RoomSqlQuery
import types.SenderType
import java.util.concurrent.Callable

/**
 * Only the database is taken from dao. queryType is compared only with 0 and 1, so every other
 * value, negatives included, takes the single-row path.
 */
class ChatMessageLoader(
    val dao: ChatMessageDao,
    val roomQuery: RoomSqlQuery,
    val queryType: Int
) : Callable<Any?> {

    // Types 0 and 1 load a list inside a transaction; any other type loads the first row only.
    override fun call(): Any? {
        when (queryType) {
            0 -> {
                val database = dao.database
                // beginTransaction is called before the try. If it throws, endTransaction is never
                // called for a transaction that was not started.
                database.beginTransaction()
                return try {
                    val cursor = d_2.F(database, roomQuery, false)
                    try {
                        val colUuid = g_2.o(cursor, "uuid")
                        val colChatId = g_2.o(cursor, "chatId")
                        val colSticky = g_2.o(cursor, "sticky")
                        val colFromUserId = g_2.o(cursor, "fromUserId")
                        val colToUserId = g_2.o(cursor, "toUserId")
                        val colMessageTime = g_2.o(cursor, "messageTime")
                        val colType = g_2.o(cursor, "type")
                        val colBody = g_2.o(cursor, "body")
                        val colButtonText = g_2.o(cursor, "buttonText")
                        val colUrl = g_2.o(cursor, "url")
                        val colOpenUrlInApp = g_2.o(cursor, "openUrlInApp")
                        val colWidth = g_2.o(cursor, "width")
                        val colHeight = g_2.o(cursor, "height")
                        val colOrigin = g_2.o(cursor, "origin")
                        val colBackgroundColor = g_2.o(cursor, "backgroundColor")
                        val colTextColor = g_2.o(cursor, "textColor")
                        val colCarousel = g_2.o(cursor, "carousel")
                        val colCarouselSortOrder = g_2.o(cursor, "carouselSortOrder")
                        val colTitle = g_2.o(cursor, "title")
                        val colDescription = g_2.o(cursor, "description")
                        val colSortOrder = g_2.o(cursor, "sortOrder")
                        val colUpdatedAt = g_2.o(cursor, "updatedAt")
                        val colLocalStateFlags = g_2.o(cursor, "localStateFlags")

                        // The list is created before the loop, so a query with no rows returns an
                        // empty ArrayList, never null.
                        val result = ArrayList<ChatMessage>(cursor.count)
                        // moveToNext starts from before the first row. The first call lands on row
                        // 0, and the loop ends when a call returns false after the last row.
                        while (cursor.moveToNext()) {
                            val uuid = if (cursor.isNull(colUuid)) null else cursor.getString(colUuid)
                            val chatId = cursor.getLong(colChatId)
                            val sticky = cursor.getInt(colSticky) != 0
                            val fromUserId = cursor.getLong(colFromUserId)
                            val toUserId = cursor.getLong(colToUserId)
                            val messageTimeRaw = if (cursor.isNull(colMessageTime)) null else cursor.getLong(colMessageTime)
                            val messageTime = Converters.fromTimestamp(messageTimeRaw)
                            val type = if (cursor.isNull(colType)) null else cursor.getString(colType)
                            val body = if (cursor.isNull(colBody)) null else cursor.getString(colBody)
                            val buttonText = if (cursor.isNull(colButtonText)) null else cursor.getString(colButtonText)
                            val url = if (cursor.isNull(colUrl)) null else cursor.getString(colUrl)
                            val openUrlInApp = cursor.getInt(colOpenUrlInApp) != 0
                            val width = cursor.getInt(colWidth)
                            val height = cursor.getInt(colHeight)
                            val originStr = if (cursor.isNull(colOrigin)) null else cursor.getString(colOrigin)
                            // If valueOf throws here, the loop stops, the inner finally closes the
                            // cursor, and the outer one ends the transaction without
                            // setTransactionSuccessful. The partly built list is then lost and the
                            // exception reaches whoever runs call.
                            val origin = originStr?.let { SenderType.valueOf(it) }
                            val backgroundColor = if (cursor.isNull(colBackgroundColor)) null else cursor.getString(colBackgroundColor)
                            val textColor = if (cursor.isNull(colTextColor)) null else cursor.getString(colTextColor)
                            val carousel = if (cursor.isNull(colCarousel)) null else cursor.getString(colCarousel)
                            val carouselSortOrder = if (cursor.isNull(colCarouselSortOrder)) null else cursor.getLong(colCarouselSortOrder)
                            val title = if (cursor.isNull(colTitle)) null else cursor.getString(colTitle)
                            val description = if (cursor.isNull(colDescription)) null else cursor.getString(colDescription)

                            val entity = ChatMessage(
                                uuid, chatId, sticky, fromUserId, toUserId, messageTime, type, body, buttonText, url,
                                openUrlInApp, width, height, origin, backgroundColor, textColor, carousel,
                                carouselSortOrder, title, description
                            )
                            // These three fields are set after construction because ChatMessage
                            // takes only the first twenty columns as arguments.
                            entity.sortOrder = cursor.getLong(colSortOrder)
                            val updatedAtRaw = if (cursor.isNull(colUpdatedAt)) null else cursor.getLong(colUpdatedAt)
                            entity.updatedAt = Converters.fromTimestamp(updatedAtRaw)
                            entity.localStateFlags = cursor.getInt(colLocalStateFlags)
                            result.add(entity)
                        }
                        // This is reached only after every row has been mapped. A failure anywhere
                        // above skips it, so the transaction is not marked successful.
                        database.setTransactionSuccessful()
                        // result is the value of the try expression. It is returned only after
                        // both finally blocks run: the cursor closes first, then the transaction
                        // ends.
                        result
                    } finally {
                        cursor.close()
                    }
                } finally {
                    database.endTransaction()
                }
            }
            // Type 1 takes the same steps and returns the same list shape as type 0. A change to
            // one branch's mapping must be copied to the other, or the two types will return
            // differently built messages.
            1 -> {
                val database = dao.database
                database.beginTransaction()
                return try {
                    val cursor = d_2.F(database, roomQuery, false)
                    try {
                        val colUuid = g_2.o(cursor, "uuid")
                        val colChatId = g_2.o(cursor, "chatId")
                        val colSticky = g_2.o(cursor, "sticky")
                        val colFromUserId = g_2.o(cursor, "fromUserId")
                        val colToUserId = g_2.o(cursor, "toUserId")
                        val colMessageTime = g_2.o(cursor, "messageTime")
                        val colType = g_2.o(cursor, "type")
                        val colBody = g_2.o(cursor, "body")
                        val colButtonText = g_2.o(cursor, "buttonText")
                        val colUrl = g_2.o(cursor, "url")
                        val colOpenUrlInApp = g_2.o(cursor, "openUrlInApp")
                        val colWidth = g_2.o(cursor, "width")
                        val colHeight = g_2.o(cursor, "height")
                        val colOrigin = g_2.o(cursor, "origin")
                        val colBackgroundColor = g_2.o(cursor, "backgroundColor")
                        val colTextColor = g_2.o(cursor, "textColor")
                        val colCarousel = g_2.o(cursor, "carousel")
                        val colCarouselSortOrder = g_2.o(cursor, "carouselSortOrder")
                        val colTitle = g_2.o(cursor, "title")
                        val colDescription = g_2.o(cursor, "description")
                        val colSortOrder = g_2.o(cursor, "sortOrder")
                        val colUpdatedAt = g_2.o(cursor, "updatedAt")
                        val colLocalStateFlags = g_2.o(cursor, "localStateFlags")

                        // An empty result gives an empty list here as well. Its capacity is taken
                        // from cursor.count, so for 3 rows the list holds 3 without growing.
                        val result = ArrayList<ChatMessage>(cursor.count)
                        while (cursor.moveToNext()) {
                            val uuid = if (cursor.isNull(colUuid)) null else cursor.getString(colUuid)
                            val chatId = cursor.getLong(colChatId)
                            val sticky = cursor.getInt(colSticky) != 0
                            val fromUserId = cursor.getLong(colFromUserId)
                            val toUserId = cursor.getLong(colToUserId)
                            val messageTimeRaw = if (cursor.isNull(colMessageTime)) null else cursor.getLong(colMessageTime)
                            val messageTime = Converters.fromTimestamp(messageTimeRaw)
                            val type = if (cursor.isNull(colType)) null else cursor.getString(colType)
                            val body = if (cursor.isNull(colBody)) null else cursor.getString(colBody)
                            val buttonText = if (cursor.isNull(colButtonText)) null else cursor.getString(colButtonText)
                            val url = if (cursor.isNull(colUrl)) null else cursor.getString(colUrl)
                            val openUrlInApp = cursor.getInt(colOpenUrlInApp) != 0
                            val width = cursor.getInt(colWidth)
                            val height = cursor.getInt(colHeight)
                            val originStr = if (cursor.isNull(colOrigin)) null else cursor.getString(colOrigin)
                            // A NULL origin stays null without calling valueOf. Only a non-NULL
                            // name that matches no SenderType constant throws.
                            val origin = originStr?.let { SenderType.valueOf(it) }
                            val backgroundColor = if (cursor.isNull(colBackgroundColor)) null else cursor.getString(colBackgroundColor)
                            val textColor = if (cursor.isNull(colTextColor)) null else cursor.getString(colTextColor)
                            val carousel = if (cursor.isNull(colCarousel)) null else cursor.getString(colCarousel)
                            val carouselSortOrder = if (cursor.isNull(colCarouselSortOrder)) null else cursor.getLong(colCarouselSortOrder)
                            val title = if (cursor.isNull(colTitle)) null else cursor.getString(colTitle)
                            val description = if (cursor.isNull(colDescription)) null else cursor.getString(colDescription)

                            val entity = ChatMessage(
                                uuid, chatId, sticky, fromUserId, toUserId, messageTime, type, body, buttonText, url,
                                openUrlInApp, width, height, origin, backgroundColor, textColor, carousel,
                                carouselSortOrder, title, description
                            )
                            entity.sortOrder = cursor.getLong(colSortOrder)
                            val updatedAtRaw = if (cursor.isNull(colUpdatedAt)) null else cursor.getLong(colUpdatedAt)
                            entity.updatedAt = Converters.fromTimestamp(updatedAtRaw)
                            entity.localStateFlags = cursor.getInt(colLocalStateFlags)
                            result.add(entity)
                        }
                        // As in type 0, this runs only after all rows are mapped without error.
                        database.setTransactionSuccessful()
                        result
                    } finally {
                        // This inner finally runs before the outer one, so the cursor is always
                        // closed while the transaction is still open.
                        cursor.close()
                    }
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // No transaction is opened on this path, so the only cleanup needed is closing the
                // cursor in the finally block.
                val cursor = d_2.F(dao.database, roomQuery, false)
                return try {
                    val colUuid = g_2.o(cursor, "uuid")
                    val colChatId = g_2.o(cursor, "chatId")
                    val colSticky = g_2.o(cursor, "sticky")
                    val colFromUserId = g_2.o(cursor, "fromUserId")
                    val colToUserId = g_2.o(cursor, "toUserId")
                    val colMessageTime = g_2.o(cursor, "messageTime")
                    val colType = g_2.o(cursor, "type")
                    val colBody = g_2.o(cursor, "body")
                    val colButtonText = g_2.o(cursor, "buttonText")
                    val colUrl = g_2.o(cursor, "url")
                    val colOpenUrlInApp = g_2.o(cursor, "openUrlInApp")
                    val colWidth = g_2.o(cursor, "width")
                    val colHeight = g_2.o(cursor, "height")
                    val colOrigin = g_2.o(cursor, "origin")
                    val colBackgroundColor = g_2.o(cursor, "backgroundColor")
                    val colTextColor = g_2.o(cursor, "textColor")
                    val colCarousel = g_2.o(cursor, "carousel")
                    val colCarouselSortOrder = g_2.o(cursor, "carouselSortOrder")
                    val colTitle = g_2.o(cursor, "title")
                    val colDescription = g_2.o(cursor, "description")
                    val colSortOrder = g_2.o(cursor, "sortOrder")
                    val colUpdatedAt = g_2.o(cursor, "updatedAt")
                    val colLocalStateFlags = g_2.o(cursor, "localStateFlags")

                    // moveToFirst returns false on an empty result, which makes the whole if
                    // evaluate to null. With several rows only the first is mapped, so a query
                    // returning, say, 5 rows yields one message.
                    if (cursor.moveToFirst()) {
                        val uuid = if (cursor.isNull(colUuid)) null else cursor.getString(colUuid)
                        val chatId = cursor.getLong(colChatId)
                        val sticky = cursor.getInt(colSticky) != 0
                        val fromUserId = cursor.getLong(colFromUserId)
                        val toUserId = cursor.getLong(colToUserId)
                        // A NULL messageTime is handed to Converters.fromTimestamp as null rather
                        // than being read as a number, matching the list paths.
                        val messageTimeRaw = if (cursor.isNull(colMessageTime)) null else cursor.getLong(colMessageTime)
                        val messageTime = Converters.fromTimestamp(messageTimeRaw)
                        val type = if (cursor.isNull(colType)) null else cursor.getString(colType)
                        val body = if (cursor.isNull(colBody)) null else cursor.getString(colBody)
                        val buttonText = if (cursor.isNull(colButtonText)) null else cursor.getString(colButtonText)
                        val url = if (cursor.isNull(colUrl)) null else cursor.getString(colUrl)
                        val openUrlInApp = cursor.getInt(colOpenUrlInApp) != 0
                        val width = cursor.getInt(colWidth)
                        val height = cursor.getInt(colHeight)
                        val originStr = if (cursor.isNull(colOrigin)) null else cursor.getString(colOrigin)
                        // An unknown stored name makes valueOf throw. The finally block still
                        // closes the cursor, and the exception is passed on instead of null being
                        // returned.
                        val origin = originStr?.let { SenderType.valueOf(it) }
                        val backgroundColor = if (cursor.isNull(colBackgroundColor)) null else cursor.getString(colBackgroundColor)
                        val textColor = if (cursor.isNull(colTextColor)) null else cursor.getString(colTextColor)
                        val carousel = if (cursor.isNull(colCarousel)) null else cursor.getString(colCarousel)
                        val carouselSortOrder = if (cursor.isNull(colCarouselSortOrder)) null else cursor.getLong(colCarouselSortOrder)
                        val title = if (cursor.isNull(colTitle)) null else cursor.getString(colTitle)
                        val description = if (cursor.isNull(colDescription)) null else cursor.getString(colDescription)

                        val entity = ChatMessage(
                            uuid, chatId, sticky, fromUserId, toUserId, messageTime, type, body, buttonText, url,
                            openUrlInApp, width, height, origin, backgroundColor, textColor, carousel,
                            carouselSortOrder, title, description
                        )
                        // sortOrder and localStateFlags are read directly with getLong and getInt,
                        // while updatedAt goes through the same null check and conversion as
                        // messageTime.
                        entity.sortOrder = cursor.getLong(colSortOrder)
                        val updatedAtRaw = if (cursor.isNull(colUpdatedAt)) null else cursor.getLong(colUpdatedAt)
                        entity.updatedAt = Converters.fromTimestamp(updatedAtRaw)
                        entity.localStateFlags = cursor.getInt(colLocalStateFlags)
                        // entity is the value of the if, which becomes the value of the try. The
                        // finally block closes the cursor before call returns it.
                        entity
                    } else null
                } finally {
                    cursor.close()
                }
            }
        }
    }

    // Returns the query to its pool once this loader is collected.
    protected fun finalize() {
        when (queryType) {
            0, 1 -> roomQuery.release()
            else -> roomQuery.release()
        }
    }
}
