package Id.survey

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase

/**
 * An insertion adapter of the chat database chosen by [kind], built by [owner]. The owners in
 * this build create theirs without inserting, so no kind has SQL yet and an insert fails.
 */
class EntityInsertAdapter(val owner: Any, database: CloseDatabase, val kind: Int) :
    EntityInsertionAdapter<Any?>(database) {

    /**
     * The form without an owner inserts through the chat tables' shared adapter, whose [kind]s 6, 7
     * and 8 are the survey questions, options and answers.
     */
    constructor(database: CloseDatabase, kind: Int) : this(Unit, database, kind) {
        tableAdapter = MultiInsertAdapter(database, kind)
    }

    private var tableAdapter: MultiInsertAdapter? = null

    /** Inserts [entity]. */
    fun p(entity: Any?) {
        val shared = tableAdapter
        if (shared != null) shared.insert(entity) else insert(entity)
    }
    override fun createQuery(): String = throw IllegalArgumentException("No insert statement for adapter kind $kind")

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) =
        throw IllegalArgumentException("No insert statement for adapter kind $kind")
}
