package dao

import androidx.room.RoomDatabase

/**
 * The shortcuts of the current event (`shortcuts`).
 */
class ShortcutsDao(val db: RoomDatabase)
