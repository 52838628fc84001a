package dao

import androidx.room.RoomDatabase

/**
 * The stored multisport statistics of participants (`participant_multisport_stats`).
 */
class ParticipantMultiSportStatsDao(val db: RoomDatabase)
