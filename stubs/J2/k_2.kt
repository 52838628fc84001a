// Stand-in for Room's entity insertion adapter under its shrunk shape: c() gives the INSERT SQL and
// m() binds one entity. The published androidx.room.EntityInsertionAdapter runs the inserts.
package J2

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

abstract class k_2(database: androidx.room.RoomDatabase, @Suppress("UNUSED_PARAMETER") variant: Int) :
    EntityInsertionAdapter<Any>(database) {
    /** The INSERT statement. */
    abstract fun c(): String

    /** Binds [entity] to the placeholders of c(). */
    abstract fun m(statement: O2.k_2, entity: Any)

    /** insert: writes every entity of [entities]. */
    fun o(entities: Iterable<*>) = insert(entities.filterNotNull())

    override fun createQuery(): String = c()

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        m(O2.k_2(statement), entity)
    }
}
