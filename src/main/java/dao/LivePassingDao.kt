package dao

import androidx.room.RoomDatabase

/**
 * The live passings (`live_passing`): the latest passing per chip and race.
 */
class LivePassingDao(val db: RoomDatabase)
