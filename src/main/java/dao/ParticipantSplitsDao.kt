package dao

import androidx.room.RoomDatabase

/**
 * The stored splits of participants (`participant_splits`), one row per participant holding the
 * splits per sport as JSON.
 */
class ParticipantSplitsDao(val db: RoomDatabase)
