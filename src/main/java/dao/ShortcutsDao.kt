package dao

import Id.survey.MultiInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import nu.veldezo.event_core.data.model.Shortcut

/**
 * The shortcuts of the current event (`shortcuts`).
 */
class ShortcutsDao(val db: RoomDatabase) {
    /** Stores [shortcut] over the stored one with the same id (or adds it). */
    suspend fun replace(shortcut: Shortcut) {
        // Every table index past the chat tables' 0 to 12 is the shortcuts insert.
        db.withTransaction { MultiInsertAdapter(db, 13).insert(shortcut) }
    }
}
