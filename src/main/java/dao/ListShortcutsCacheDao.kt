package dao

import Id.survey.EntityInsertionAdapter
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.event.ui.EventItemsEntity
import db.support.TypeConverters
import java.util.concurrent.Callable

/**
 * The cached list shortcuts per event (`list_shortcuts_cache`); the items column holds the
 * shortcuts as JSON, read back with the database's [TypeConverters].
 */
class ListShortcutsCacheDao(val db: RoomDatabase) {

    /**
     * The cached shortcuts of [eventId], or null when none are cached; re-read whenever the table
     * changes.
     */
    fun observeAll(eventId: Long): LiveData<EventItemsEntity?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM list_shortcuts_cache WHERE eventId = ?", 1)
        query.bindLong(1, eventId)
        return db.invalidationTracker.createLiveData(arrayOf("list_shortcuts_cache"), false, Callable {
            db.query(query, null).use { cursor ->
                if (!cursor.moveToFirst()) return@Callable null
                val items = cursor.getString(cursor.getColumnIndexOrThrow("items"))
                val converters = db.getTypeConverter(TypeConverters::class.java)
                    ?: throw IllegalStateException("No TypeConverters registered")
                EventItemsEntity(
                    cursor.getLong(cursor.getColumnIndexOrThrow("eventId")),
                    converters.toListShortcutList(items),
                )
            }
        })
    }

    /** Stores [entity] as the cached shortcuts of its event, replacing those cached before. */
    suspend fun replace(entity: EventItemsEntity) {
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction { EntityInsertionAdapter(db, this, 20).insert(entity) } })
    }
}
