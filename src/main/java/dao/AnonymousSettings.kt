package dao

import androidx.room.RoomDatabase

/**
 * The settings kept for users without an account (`anonymous_settings`).
 */
class AnonymousSettings(val db: RoomDatabase)
