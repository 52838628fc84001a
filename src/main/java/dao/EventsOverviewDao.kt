/*
 * Stores the events overview as one row per id, with its lists and category collections written as
 * JSON text, and streams back the row with the lowest id. Writes go through insertAdapter, which
 * encodes with the shared CoreModule mapper. Reads are built by DatabaseCallable kind 12 over this
 * DAO. The flow watches events_overview, so each insert made through the adapter makes it query
 * again.
 */
package dao

import Id.survey.DatabaseCallable
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.squareup.moshi.Types
import core.CoreModule
import db.support.TypeConverters
import kotlinx.coroutines.flow.Flow
import room.RoomSqlQueryFactory
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.SportCount

/**
 * Caches the events overview (sport counts, today's, upcoming and finished events, country counts)
 * in one `events_overview` row per id. The list and collection columns hold JSON; readers decode
 * them with [converterLazy].
 */
class EventsOverviewDao(val database: RoomDatabase) {
    /**
     * Resolved on first use rather than at construction; a database built without TypeConverters
     * throws at that point instead of yielding null.
     */
    val converterLazy: Lazy<TypeConverters> = lazy {
        database.getTypeConverter(TypeConverters::class.java)
            ?: throw IllegalStateException("No TypeConverters registered")
    }

    val insertAdapter: EntityInsertionAdapter<EventsOverview> = object : EntityInsertionAdapter<EventsOverview>(database) {
        // OR REPLACE overwrites a row whose id already exists, so storing an overview twice still
        // leaves one row for that id.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `events_overview` (`id`,`sports`,`today`,`upcoming`,`finished`,`countries`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: EventsOverview) {
            val moshi = CoreModule.moshi
            // Placeholders are 1-based and follow the column order of the INSERT above.
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, moshi.adapter<List<SportCount>>(
                Types.newParameterizedType(List::class.java, SportCount::class.java)).toJson(entity.sports))
            // One adapter serves all three category columns: today, upcoming and finished.
            val categories = moshi.adapter(EventCategoryCollection::class.java)
            statement.bindString(3, categories.toJson(entity.today))
            statement.bindString(4, categories.toJson(entity.upcoming))
            statement.bindString(5, categories.toJson(entity.finished))
            statement.bindString(6, moshi.adapter<List<CountryCount>>(
                Types.newParameterizedType(List::class.java, CountryCount::class.java)).toJson(entity.countries))
        }
    }

    /** The first stored overview, or null when none is stored; read again whenever the table changes. */
    fun observeDefaultOverview(): Flow<EventsOverview?> {
        // ORDER BY id with LIMIT 1 picks the lowest id; with rows 3 and 7 stored, row 3 is
        // returned.
        val query = RoomSqlQueryFactory.acquire(0, "SELECT * FROM events_overview ORDER BY id LIMIT 1")
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(database, false, arrayOf("events_overview"), DatabaseCallable(this, query, 12)) as Flow<EventsOverview?>
    }
}
