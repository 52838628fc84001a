/*
 * Keeps publisher rows through three Room adapters on one database. The first is an insert that
 * replaces a row with the same id, the second an update matched by id, and the third a delete that
 * EntityUpdateHandler builds for this DAO with kind 0. insert and update go through write, which
 * checks the thread and wraps the adapter call in a transaction that commits only when the block
 * returns normally.
 */
package Id.survey

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.Publisher
import com.garnoro.close.persistence.CloseDatabase

/**
 * The stored publishers (`publisher`), one row per publisher id. Inserts and updates run in their
 * own transaction; [deleteAdapter] is run inside the caller's.
 */
class PublisherDao(val database: CloseDatabase) {
    /**
     * INSERT OR REPLACE: a publisher whose id is already stored takes the place of that row.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<Publisher>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `publisher` (`id`,`uuid`,`name`,`privacyUrl`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Publisher) {
            statement.bindLong(1, entity.id)
            bindText(statement, 2, entity.uuid)
            bindText(statement, 3, entity.name)
            bindText(statement, 4, entity.privacyUrl)
        }
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<Publisher>(database) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `publisher` SET `id` = ?,`uuid` = ?,`name` = ?,`privacyUrl` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Publisher) {
            statement.bindLong(1, entity.id)
            bindText(statement, 2, entity.uuid)
            bindText(statement, 3, entity.name)
            bindText(statement, 4, entity.privacyUrl)
            // The WHERE id is the entity's own id, so update rewrites that publisher without
            // changing its key, and an id with no row changes nothing.
            statement.bindLong(5, entity.id)
        }
    }

    /**
     * Passing this lets EntityUpdateHandler choose its publisher DELETE by the owner's type.
     */
    val deleteAdapter = EntityUpdateHandler(this, database, 0)

    fun insert(publisher: Publisher) = write { insertionAdapter.insert(publisher) }

    fun update(publisher: Publisher) = write { updateAdapter.handle(publisher) }

    private fun write(block: () -> Unit) {
        database.assertNotMainThread()
        // If block throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
        // back.
        database.beginTransaction()
        try {
            block()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
