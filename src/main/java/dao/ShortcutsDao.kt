package dao

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import nu.veldezo.event_core.data.model.Shortcut

/**
 * The shortcuts of the current event (`shortcuts`).
 */
class ShortcutsDao(val db: RoomDatabase) {
    /** Stores [shortcut] over the stored one with the same id (or adds it). */
    suspend fun replace(shortcut: Shortcut) {
        db.withTransaction {
            val statement = db.compileStatement(
                "INSERT OR REPLACE INTO `shortcuts` (`id`,`name`,`subtitle`,`description`,`btn_url`,`btn_text`) VALUES (?,?,?,?,?,?)"
            )
            statement.bindLong(1, shortcut.id.toLong())
            statement.bindString(2, shortcut.name)
            statement.bindString(3, shortcut.subtitle)
            listOf(shortcut.description, shortcut.btnUrl, shortcut.btnText).forEachIndexed { index, text ->
                if (text == null) statement.bindNull(index + 4) else statement.bindString(index + 4, text)
            }
            statement.executeInsert()
        }
    }
}
