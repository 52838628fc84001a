package app.data.db2

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.event.ui.EventTimelineEntity
import db.support.TypeConverters

/**
 * Stores the GPS live-tracking session of [converters] in `gps_live_tracking_session`, replacing a
 * stored session with the same id. Race and last passing are JSON; service type and state are
 * stored by their constant names.
 */
class GpsSessionInsertAdapter(database: RoomDatabase, val converters: GpsConverters) :
    EntityInsertionAdapter<Any?>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `gps_live_tracking_session` (`id`,`participantId`,`race`,`lastPassing`,`serviceType`,`state`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val session = entity as EventTimelineEntity
        val typeConverters = converters.lazyHelper.value as TypeConverters
        val values = arrayOf<Any?>(
            session.id, session.participantId, session.race, session.lastPassing, session.serviceType, session.state,
        )
        values.forEachIndexed { position, value -> EntityInserter.bindColumn(statement, position + 1, value, typeConverters) }
    }
}
