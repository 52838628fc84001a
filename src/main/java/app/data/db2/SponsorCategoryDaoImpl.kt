package app.data.db2

import androidx.room.withTransaction
import androidx.room.RoomDatabase
import db.support.Converters
import nu.veldezo.event_core.data.model.SponsorCategory

/** DAO of the `sponsor_category` table; its JSON columns are written with [converters]. */
class SponsorCategoryDaoImpl(val database: RoomDatabase) {
    val converters: Lazy<Converters> = lazy {
        database.getTypeConverter(Converters::class.java)
            ?: throw IllegalStateException("No Converters registered")
    }

    /** Writes the categories, replacing stored rows with the same id. */
    suspend fun insertAll(categories: List<SponsorCategory>) {
        // The event database extends the app's Room base class, which the shared adapter takes.
        val adapter = CacheInsertAdapter(database as J2.v_2, this, 3)
        database.withTransaction { adapter.insert(categories) }
    }

    /** Deletes the categories whose id is in [ids]. */
    suspend fun deleteByIds(ids: List<Long>) {
        if (ids.isEmpty()) return
        val sql = "DELETE FROM sponsor_category WHERE id IN (" + ids.joinToString(",") { "?" } + ")"
        database.withTransaction {
            val statement = database.compileStatement(sql)
            try {
                ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
        }
    }
}
