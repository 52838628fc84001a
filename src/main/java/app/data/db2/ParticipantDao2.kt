package app.data.db2

import androidx.room.RoomDatabase

/** DAO of the `participant_passings` table in the event database. */
class ParticipantDao2(val database: RoomDatabase)
