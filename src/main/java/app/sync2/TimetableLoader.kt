/*
 * Works through the timetableDao's database in short separate transactions: it reads the stored
 * timetable with its shows, then inserts or updates, then adds a link row. The stored value is
 * rebuilt as MessageMetadata so that equality with the incoming value decides between update,
 * insert and no write. Each acquired statement is released and each cursor closed in a finally
 * block.
 */
package app.sync2

import android.database.Cursor
import androidx.camera.core.impl.utils.executor.g_2
import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import app.converter.DateConverter
import app.model.ChatMessageXTimetable
import app.model.Timetable
import app.model.TimetableShowEntity
import app.relation.MessageMetadata
import com.bumptech.glide.d_2

/**
 * Inserts the timetable or updates it if it changed, then links it to the chat message unless
 * such a link already exists.
 */
internal suspend fun TimetableRepository.saveTimetable(
    timetableWithShows: MessageMetadata,
    chatMessageUuid: String?,
) {
    val timetable = timetableWithShows.timetable
    val dao = timetableDao
    // Acquires a pooled query with one argument; it is released at the end of the read, even when
    // reading throws.
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM timetable WHERE uuid = ?", 1)
    val uuid = timetable.uuid
    // A null uuid binds NULL, and in SQL uuid = NULL matches no row, so such a timetable is never
    // found and always takes the insert path.
    if (uuid == null) {
        statement.bindNull(1)
    } else {
        statement.bindString(1, uuid)
    }
    val db = dao.database
    db.assertNotSuspendingTransaction()
    // The read runs in a transaction so the timetable row and the shows fetched for it come from
    // one consistent state.
    db.beginTransaction()
    var existing: MessageMetadata? = null
    try {
        val cursor: Cursor = d_2.F(db, statement, true)
        try {
            val uuidIndex = g_2.o(cursor, "uuid")
            val beginTimeColorIndex = g_2.o(cursor, "beginTimeColor")
            val endTimeColorIndex = g_2.o(cursor, "endTimeColor")
            val nameColorIndex = g_2.o(cursor, "nameColor")
            val backgroundColorIndex = g_2.o(cursor, "backgroundColor")
            val separatorColorIndex = g_2.o(cursor, "separatorColor")
            val arrowColorIndex = g_2.o(cursor, "arrowColor")
            val countdownTimeColorIndex = g_2.o(cursor, "countdownTimeColor")
            val countdownNameColorIndex = g_2.o(cursor, "countdownNameColor")
            val displayEndTimesIndex = g_2.o(cursor, "displayEndTimes")
            val displayDatesIndex = g_2.o(cursor, "displayDates")
            val hideWidgetAtIndex = g_2.o(cursor, "hideWidgetAt")
            // Maps each timetable uuid in the result to a list that fetchShows fills in; the first
            // cursor pass only collects the keys.
            val showsByUuid = ArrayMap<String, ArrayList<TimetableShowEntity>>(0)
            while (cursor.moveToNext()) {
                val key = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                // Rows with a null uuid get no entry, and a repeated uuid keeps its first list.
                if (key != null && !showsByUuid.containsKey(key)) {
                    showsByUuid[key] = ArrayList()
                }
            }
            // Rewinds the cursor after the key pass so it can be read again.
            cursor.moveToPosition(-1)
            dao.fetchShows(showsByUuid)
            // Only the first row becomes the existing timetable; when no row matched, existing
            // stays null.
            if (cursor.moveToFirst()) {
                val row = Timetable(
                    if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex),
                    if (cursor.isNull(beginTimeColorIndex)) null else cursor.getString(beginTimeColorIndex),
                    if (cursor.isNull(endTimeColorIndex)) null else cursor.getString(endTimeColorIndex),
                    if (cursor.isNull(nameColorIndex)) null else cursor.getString(nameColorIndex),
                    if (cursor.isNull(backgroundColorIndex)) null else cursor.getString(backgroundColorIndex),
                    if (cursor.isNull(separatorColorIndex)) null else cursor.getString(separatorColorIndex),
                    if (cursor.isNull(arrowColorIndex)) null else cursor.getString(arrowColorIndex),
                    if (cursor.isNull(countdownTimeColorIndex)) null else cursor.getString(countdownTimeColorIndex),
                    if (cursor.isNull(countdownNameColorIndex)) null else cursor.getString(countdownNameColorIndex),
                    cursor.getInt(displayEndTimesIndex) != 0,
                    cursor.getInt(displayDatesIndex) != 0,
                    DateConverter.fromTimestamp(
                        if (cursor.isNull(hideWidgetAtIndex)) null else cursor.getLong(hideWidgetAtIndex)
                    ),
                )
                val key = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                // A non-null key was put in the map during the first pass, so the lookup finds a
                // list; a null key gets an empty one.
                val shows = if (key != null) showsByUuid[key]!! else ArrayList()
                existing = MessageMetadata()
                existing.timetable = row
                existing.shows = shows
            }
            // Marks the read-only transaction successful so that endTransaction commits rather
            // than rolls back.
            db.setTransactionSuccessful()
        } finally {
            cursor.close()
            statement.release()
        }
    } finally {
        db.endTransaction()
    }
    if (existing != null) {
        // Compares by MessageMetadata's equals; when the stored timetable and shows equal the
        // incoming ones, nothing is written.
        if (existing != timetableWithShows) {
            db.beginTransaction()
            try {
                dao.updateTimetableFull(timetableWithShows)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    } else {
        // No stored row matched, so the whole timetable with its shows is inserted.
        db.beginTransaction()
        try {
            dao.insertTimetableFull(timetableWithShows)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
    // Looks up the link for this message and timetable; this read and the insert below each run
    // outside the first transaction.
    val linkStatement = RoomSQLiteQuery.acquire(
        "SELECT * FROM chat_message_x_timetable WHERE chatMessageUuid = ? AND timetableUuid = ?",
        2
    )
    if (chatMessageUuid == null) {
        linkStatement.bindNull(1)
    } else {
        linkStatement.bindString(1, chatMessageUuid)
    }
    if (uuid == null) {
        linkStatement.bindNull(2)
    } else {
        linkStatement.bindString(2, uuid)
    }
    db.assertNotSuspendingTransaction()
    val linkCursor: Cursor = d_2.F(db, linkStatement, false)
    var link: ChatMessageXTimetable? = null
    try {
        val chatMessageUuidIndex = g_2.o(linkCursor, "chatMessageUuid")
        val timetableUuidIndex = g_2.o(linkCursor, "timetableUuid")
        if (linkCursor.moveToFirst()) {
            link = ChatMessageXTimetable(
                if (linkCursor.isNull(chatMessageUuidIndex)) null else linkCursor.getString(chatMessageUuidIndex),
                if (linkCursor.isNull(timetableUuidIndex)) null else linkCursor.getString(timetableUuidIndex),
            )
        }
    } finally {
        linkCursor.close()
        linkStatement.release()
    }
    // Inserts the link only when none matched; a null message or timetable uuid binds NULL, which
    // never matches, so in that case a new link is inserted every time.
    if (link == null) {
        val newLink = ChatMessageXTimetable(chatMessageUuid, uuid)
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.chatMessageXTimetableInsertionAdapter.insert(newLink)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
