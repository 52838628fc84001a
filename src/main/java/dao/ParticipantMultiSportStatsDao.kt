package dao

import Id.survey.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.event.ui.ParticipantMultiSportStats

/**
 * The stored multisport statistics of participants (`participant_multisport_stats`).
 */
class ParticipantMultiSportStatsDao(val db: RoomDatabase) {
    /** dispatch: the database, as the sheet's first-commit stats query reads it (the app's databases are J2.RoomDatabase). */
    val database: J2.RoomDatabase get() = db as J2.RoomDatabase

    /** Stores [stats] in place of those stored for its participant. */
    suspend fun replaceSponsors(stats: ParticipantMultiSportStats) {
        db.withTransaction { EntityInsertionAdapter(db, this, 24).insert(stats) }
    }
}
