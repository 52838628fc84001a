package app.data.db2

import androidx.room.RoomDatabase
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.TimingType

/**
 * DAO of the `ranking` table. Status and timing type are stored as their constant names, which
 * the helpers below turn back into enum values.
 */
class RankingDaoImpl(val database: RoomDatabase) {
    companion object {
        /** Exact names only; any other text throws IllegalArgumentException. */
        @JvmStatic
        fun rankingStatusFromString(dao: RankingDaoImpl, value: String): RankingStatus = when (value) {
            "OFFICIAL" -> RankingStatus.OFFICIAL
            "UNOFFICIAL" -> RankingStatus.UNOFFICIAL
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        /** Exact names only; any other text throws IllegalArgumentException. */
        @JvmStatic
        fun timingTypeFromString(dao: RankingDaoImpl, value: String): TimingType = when (value) {
            "CHIPTIME" -> TimingType.CHIPTIME
            "RACETIME" -> TimingType.RACETIME
            "GUNTIME" -> TimingType.GUNTIME
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }
}
