package app.data.db2

import androidx.room.RoomDatabase

/** DAO of the `rankings_cache` table in the event database. */
class RankingDao2(val database: RoomDatabase)
