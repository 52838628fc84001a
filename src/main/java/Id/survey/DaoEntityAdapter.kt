/*
 * Builds the UPDATE for an app_user row from DaoInsertionAdapter's column list and binds the same
 * values through its bindAppUser. Positions 1 to 26 set the columns, and position 27 holds the
 * WHERE key.
 */
package Id.survey

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase
import entity.AccountEntity

/**
 * Rewrites the `app_user` row of [owner] (kind 1), matched by its internalAppUserId.
 */
class DaoEntityAdapter(val owner: AppUserDao, database: CloseDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<AccountEntity>(database) {

    override fun createQuery(): String {
        // Any kind but 1 fails with IllegalArgumentException when the query is built.
        require(kind == 1) { "No update statement for adapter kind $kind" }
        return "UPDATE OR ABORT `app_user` SET " +
            DaoInsertionAdapter.COLUMNS.joinToString(",") { "`$it` = ?" } + " WHERE `internalAppUserId` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: AccountEntity) {
        DaoInsertionAdapter.bindAppUser(owner, statement, entity, 1)
        // COLUMNS holds 26 names, so the key lands at position 27, after every SET value.
        statement.bindLong(DaoInsertionAdapter.COLUMNS.size + 1, entity.internalAppUserId.toLong())
    }
}
