package app.data.db2

import androidx.room.RoomDatabase

/** DAO of the `race` table in the event database. */
class RaceDao2(val database: RoomDatabase)
