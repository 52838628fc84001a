package callbacks

import Id.survey.DatabaseCallable
import androidx.room.RoomSQLiteQuery
import dao.ParticipantDao
import room.RoomSqlQuery
import java.util.concurrent.Callable

/**
 * A DAO read or write chosen by [kind] with its [argument]: kind 24 writes the participant list in
 * the argument through a ParticipantDao [target]; kind 10 reads the saved event filter (or null)
 * with the query in the argument through the event filter DAO in [target]; kind 11 writes the event
 * filter in [target] through the event filter DAO in the argument, in one transaction; kind 12
 * reads the first shortcut (or null) of the query in [target] through the ShortcutsDao in the
 * argument. Any other
 * kind is refused.
 */
class DaoCallable(val argument: Any?, val kind: Int, val target: Any) : Callable<Any?> {

    /** Reads are built as (dao, query, kind); the query is kept in [argument], the DAO in [target]. */
    constructor(target: Any, query: RoomSQLiteQuery, kind: Int) : this(query, kind, target)

    /**
     * The saved-filter read (kind 10), made once: it releases its query when it is finalized, so a
     * read made anew for each call would hand the query back to the pool while this callable (a
     * LiveData's, which reads again on every change) still uses it.
     */
    private val filterRead by lazy { DatabaseCallable(target, RoomSqlQuery(argument as RoomSQLiteQuery), 10) }

    override fun call(): Any? = when (kind) {
        24 -> (target as ParticipantDao).let { dao ->
            dao.db.runInTransaction(Runnable { dao.insertAll(argument as List<nu.veldezo.event_core.data.model.Participant>) })
        }
        10 -> filterRead.call()
        11 -> DatabaseCallable(argument!!, 11, target).call()
        12 -> (argument as dao.ShortcutsDao).db.query(target as androidx.sqlite.db.SupportSQLiteQuery).use { c ->
            fun text(column: String) = c.getColumnIndexOrThrow(column).let { if (c.isNull(it)) null else c.getString(it) }
            if (!c.moveToFirst()) null else nu.veldezo.event_core.data.model.Shortcut(
                c.getInt(c.getColumnIndexOrThrow("id")), text("name")!!, text("subtitle")!!, text("description"), text("btn_url"), text("btn_text"),
            )
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
