/*
 * Writes and reads queue items, which are HeaderData rows of the queue_item table, through the
 * database held in database. Each write opens its own transaction and marks it successful only
 * after the statement returns, so a write that throws commits nothing. pickUpItems works in two
 * steps: it runs the pooled pick-up statement with a fresh random token and the current time, then
 * selects the rows that carry that token and maps each one to a HeaderData. getChatMessageItems
 * passes its query to QueueItemsCallable, which maps rows the same way, so a column change has to
 * be made in both classes.
 */
package Id.survey

import chatstate.ChatStateConverters
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import converters.Converters
import entity.HeaderData
import model.MessageAction
import model.QueueItemStatus
import storage.RoomSqlQueryFactory
import storage.SqlQuery
import java.util.Date
import java.util.UUID

class QueueItemDao(__db: CloseDatabase_Impl) {
    val statementCache = ChatStateConverters(13)
    val database: CloseDatabase = __db
    val updateAdapter = EntityInsertionAdapter(this, __db, 8)
    val insertStatement = EntityUpdateAdapter(__db, 24)
    val deleteAdapter = EntityDeleteAdapter(this, __db, 7)
    val pickUpStatement = CleanupStatement(__db, 2)
    val releaseStatement = CleanupStatement(__db, 3)
    /**
     * If the adapter's insert throws, setTransactionSuccessful is skipped and the finally ends the
     * transaction without committing it.
     */
    fun insert(queueItem: HeaderData) {
        val database = this.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertStatement.insert(queueItem)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // Claims up to PICK_UP_LIMIT items with a fresh token, then loads the claimed items.
    fun pickUpItems(): ArrayList<HeaderData> {
        // A new random UUID is made on every call, so the select below, which matches on this
        // token, finds only rows given this token during this call.
        val generatedToken: String = UUID.randomUUID().toString()
        val now = Date()
        val db = database
        db.assertNotSuspendingTransaction()
        val stmt = pickUpStatement
        // The statement comes from pickUpStatement and has to go back through release, which the
        // outer finally does even when beginTransaction or execute throws.
        val statement = stmt.acquire()
        // Parameter 1 is the token, 2 is the current time as converted by Converters (SQL NULL if
        // the converter returns null), and 3 is the limit of 10.
        statement.bindString(1, generatedToken)
        val _tmp: Long? = Converters.dateToTimestamp(now)
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmp)
        }
        statement.bindLong(3, PICK_UP_LIMIT.toLong())
        try {
            db.beginTransaction()
            try {
                statement.execute()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            stmt.release(statement)
        }
        // This runs after the claim's transaction has ended and outside any transaction; ORDER BY
        // id returns the rows in ascending id order.
        val sql = "SELECT * FROM queue_item WHERE pickupToken = ? ORDER BY id"
        val _statement: SqlQuery = RoomSqlQueryFactory.acquire(1, sql)
        _statement.bindString(1, generatedToken)
        db.assertNotSuspendingTransaction()
        val _cursor = com.bumptech.glide.d_2.F(db, _statement, false)
        try {
            // Each column's position is looked up by name once, before the loop, so the mapping
            // does not depend on the table's column order.
            val _cursorIndexOfUuid: Int =
                androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "uuid")
            val _cursorIndexOfType: Int =
                androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "type")
            val _cursorIndexOfId: Int = androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "id")
            val _cursorIndexOfExecuteAt: Int =
                androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "executeAt")
            val _cursorIndexOfCreatedAt: Int =
                androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "createdAt")
            val _cursorIndexOfPickUpToken: Int =
                androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "pickUpToken")
            val _cursorIndexOfStatus: Int =
                androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "status")
            val _cursorIndexOfChatId: Int =
                androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "chatId")
            val _cursorIndexOfMessage: Int =
                androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "message")
            val _cursorIndexOfUserId: Int =
                androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "userId")
            val _cursorIndexOfGeofenceId: Int =
                androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "geofenceId")
            val _cursorIndexOfChatMessageUuid: Int =
                androidx.camera.core.impl.utils.executor.g_2.o(_cursor, "chatMessageUuid")
            // The list is sized to the row count, and no matching rows gives an empty list rather
            // than null.
            val _result =
                ArrayList<HeaderData>(_cursor.count)
            while (_cursor.moveToNext()) {
                var _tmpUuid: String?
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                }
                val _tmpType: String?
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType)
                }
                val uuid = _tmpUuid
                // A NULL type stays null; any other text must exactly match the name of a
                // MessageAction constant, or valueOf throws IllegalArgumentException and the whole
                // call fails.
                val type = _tmpType?.let {
                    MessageAction.valueOf(_tmpType)
                }
                val message = HeaderData(uuid, type)
                message.id = _cursor.getLong(_cursorIndexOfId)
                val _tmpExecuteAt: Long?
                if (_cursor.isNull(_cursorIndexOfExecuteAt)) {
                    _tmpExecuteAt = null
                } else {
                    _tmpExecuteAt = _cursor.getLong(_cursorIndexOfExecuteAt)
                }
                // executeAt and createdAt are required: a NULL column, or a null from
                // Converters.fromTimestamp, throws NullPointerException at the !!.
                message.executeAt = Converters.fromTimestamp(_tmpExecuteAt)!!
                val _tmpCreatedAt: Long?
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null
                } else {
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
                }
                message.createdAt = Converters.fromTimestamp(_tmpCreatedAt)!!
                var _tmpPickUpToken: String?
                if (_cursor.isNull(_cursorIndexOfPickUpToken)) {
                    _tmpPickUpToken = null
                } else {
                    _tmpPickUpToken = _cursor.getString(_cursorIndexOfPickUpToken)
                }
                message.pickUpToken = _tmpPickUpToken
                val _tmpStatus: String?
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
                }
                // status is required as well: NULL fails at the !!, and text that is not the name
                // of a QueueItemStatus constant fails in valueOf.
                message.status = QueueItemStatus.valueOf(_tmpStatus!!)
                var _tmpChatId: Long?
                if (_cursor.isNull(_cursorIndexOfChatId)) {
                    _tmpChatId = null
                } else {
                    _tmpChatId = _cursor.getLong(_cursorIndexOfChatId)
                }
                message.chatId = _tmpChatId
                var _tmpMessage: String?
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
                }
                message.message = _tmpMessage
                var _tmpUserId: Long?
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
                }
                message.userId = _tmpUserId
                var _tmpGeofenceId: Long?
                if (_cursor.isNull(_cursorIndexOfGeofenceId)) {
                    _tmpGeofenceId = null
                } else {
                    _tmpGeofenceId = _cursor.getLong(_cursorIndexOfGeofenceId)
                }
                message.geofenceId = _tmpGeofenceId
                var _tmpChatMessageUuid: String?
                if (_cursor.isNull(_cursorIndexOfChatMessageUuid)) {
                    _tmpChatMessageUuid = null
                } else {
                    _tmpChatMessageUuid = _cursor.getString(_cursorIndexOfChatMessageUuid)
                }
                message.chatMessageUuid = _tmpChatMessageUuid
                _result.add(message)
            }
            return _result
        } finally {
            // The cursor is closed and the acquired query released both on the normal path and
            // when mapping throws.
            _cursor.close()
            _statement.release()
        }
    }

    /** Marks [queueItem] cancelled: it stays in the table and no run picks it up again. */
    fun markCancelled(queueItem: HeaderData) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The statement is compiled on each call and closed by use after it runs. The returned
            // row count is ignored, so an id that has no row changes nothing and raises no error,
            // and status and pickUpToken change together in one statement.
            database.compileStatement("UPDATE queue_item SET status = 'CANCELLED', pickUpToken = null WHERE id = ?").apply { bindLong(1, queueItem.id) }.use { it.executeUpdateDelete() }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // The object is changed only after the transaction has ended without an exception, so a
        // failed update leaves its in-memory status as it was.
        queueItem.status = QueueItemStatus.CANCELLED
    }

    /** Removes [queueItem] from the queue. */
    fun delete(queueItem: HeaderData) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The delete matches on id alone, and an id with no row deletes nothing without an
            // error; the HeaderData object itself is left unchanged.
            database.compileStatement("DELETE FROM queue_item WHERE id = ?").apply { bindLong(1, queueItem.id) }.use { it.executeUpdateDelete() }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** The text messages queued for chat [chatId], oldest first: those waiting to be sent and those that failed. */
    fun getChatMessageItems(chatId: Long): List<HeaderData> {
        // The query filters only on type and chat id, not on status, so items of every status come
        // back, in ascending id order.
        val query: SqlQuery = RoomSqlQueryFactory.acquire(1, "SELECT * FROM queue_item WHERE type = 'ADD_CHAT_MESSAGE' AND chatId = ? ORDER BY id")
        query.bindLong(1, chatId)
        @Suppress("UNCHECKED_CAST")
        return try {
            // The callable runs directly on the calling thread. Kind 0 reads inside its own
            // transaction and returns an ArrayList<HeaderData>, which is why the unchecked cast
            // holds, and the finally releases the query even if mapping throws.
            QueueItemsCallable(this, query, 0).call() as List<HeaderData>
        } finally {
            query.release()
        }
    }

    companion object {
        /**
         * Bound as parameter 3 of the pick-up statement in pickUpItems.
         */
        private val PICK_UP_LIMIT = 10
    }
}
