/*
 * Runs one single-row write of the chat database through Room's delete-or-update adapter, with
 * [kind] fixed at construction choosing both the SQL in createQuery and the binding in bind. A
 * caller goes through n or insert, and both end in handle, which acquires the statement, binds the
 * entity and executes it, giving the number of rows changed. createQuery and bind must agree on
 * every kind, so a new kind needs a branch in both.
 */
package Id.survey

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase
import converters.Converters
import entity.HeaderData
import entity.ShopProductPropertyData

/**
 * Deletes or rewrites shop product properties by uuid: kind 1 deletes a property, kind 5 rewrites
 * it. Kind 8 rewrites an invitation and kind 11 deletes one, by id. Kind 24 writes a chat job
 * into the queue, a new row when its id is 0. The other kinds the chat DAOs build have no
 * statement here.
 */
class EntityUpdateAdapter : EntityDeletionOrUpdateAdapter<Any?> {
    /**
     * Fixed for the adapter's life. Both createQuery and bind branch on it, so a kind known to one
     * but not the other fails only when the write runs.
     */
    val kind: Int

    constructor(database: RoomDatabase, kind: Int) : super(database) {
        this.kind = kind
    }

    /** Form used by a DAO that passes itself first. */
    constructor(@Suppress("UNUSED_PARAMETER") dao: Any, database: CloseDatabase, kind: Int) : super(database) {
        this.kind = kind
    }

    /** The write under its short name: runs the statement for [entity], returning the rows changed. */
    fun n(entity: Any?): Int = handle(entity)

    /** Writes the queued chat job [entity] (kind 24). */
    fun insert(entity: HeaderData) {
        // Goes through the same handle as n, but the changed-row count is dropped here.
        handle(entity)
    }

    /**
     * Each UPDATE OR ABORT stops its statement and throws if the new values break a constraint.
     * Kinds 5 and 8 bind their key twice from the same field, once in SET and once in WHERE, so
     * the key column is rewritten with its own value.
     */
    override fun createQuery(): String = when (kind) {
        1 -> "DELETE FROM `shop_product_property` WHERE `uuid` = ?"
        8 -> "UPDATE OR ABORT `invitation` SET `id` = ?,`chatId` = ?,`showId` = ?,`invitedByUserId` = ?,`purchasedItemCollectionUuid` = ? WHERE `id` = ?"
        11 -> "DELETE FROM `invitation` WHERE `id` = ?"
        5 -> "UPDATE OR ABORT `shop_product_property` SET `uuid` = ?,`shopProductUuid` = ?,`groupCode` = ?,`groupSortOrder` = ?,`groupName` = ?,`keyCode` = ?,`keySortOrder` = ?,`keyName` = ?,`value` = ? WHERE `uuid` = ?"
        // nullif(?, 0) turns a bound id of 0 into NULL. Any other id is stored as given, and a row
        // that conflicts with the new one is replaced.
        24 -> "INSERT OR REPLACE INTO `queue_item` (`uuid`,`type`,`id`,`executeAt`,`createdAt`,`pickUpToken`,`status`,`chatId`,`message`,`userId`,`geofenceId`,`chatMessageUuid`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?)"
        else -> throw IllegalArgumentException("No statement for adapter kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        // The queue and invitation kinds return before the cast to ShopProductPropertyData, which
        // would throw ClassCastException for their entity types.
        if (kind == 24) {
            bindQueueItem(statement, entity as HeaderData)
            return
        }
        if (kind == 8 || kind == 11) {
            bindInvitation(statement, entity as app.entity.Invitation)
            return
        }
        val property = entity as ShopProductPropertyData
        when (kind) {
            // Only the WHERE uuid is bound. A null uuid binds NULL, which `uuid = ?` never
            // matches, so nothing is deleted and handle returns 0.
            1 -> bindText(statement, 1, property.uuid)
            5 -> {
                bindText(statement, 1, property.uuid)
                bindText(statement, 2, property.shopProductUuid)
                statement.bindLong(3, property.groupCode.toLong())
                statement.bindLong(4, property.groupSortOrder.toLong())
                bindText(statement, 5, property.groupName)
                statement.bindLong(6, property.keyCode.toLong())
                statement.bindLong(7, property.keySortOrder.toLong())
                bindText(statement, 8, property.keyName)
                bindText(statement, 9, property.value)
                // Position 10 is the WHERE key and holds the same uuid as position 1. For uuid
                // "a", the row with uuid "a" gets the nine SET values and keeps its key.
                bindText(statement, 10, property.uuid)
            }
            else -> throw IllegalArgumentException("No statement for adapter kind $kind")
        }
    }

    private fun bindInvitation(statement: SupportSQLiteStatement, invitation: app.entity.Invitation) {
        // Kind 11's DELETE has one placeholder, so only the id is bound.
        if (kind == 11) {
            statement.bindLong(1, invitation.id.toLong())
            return
        }
        statement.bindLong(1, invitation.id.toLong())
        statement.bindLong(2, invitation.chatId.toLong())
        statement.bindLong(3, invitation.showId.toLong())
        statement.bindLong(4, invitation.invitedByUserId.toLong())
        bindText(statement, 5, invitation.purchasedItemCollectionUuid)
        // The id again, for the WHERE clause: the invitation is found and rewritten by its own id.
        statement.bindLong(6, invitation.id.toLong())
    }

    private fun bindQueueItem(statement: SupportSQLiteStatement, item: HeaderData) {
        bindText(statement, 1, item.uuid)
        bindText(statement, 2, item.type?.name)
        // The raw id is bound here, and an id of 0 becomes NULL through nullif in the SQL.
        statement.bindLong(3, item.id)
        // The !! throws NullPointerException when the converter gives null, so executeAt and
        // createdAt must convert to a timestamp for the write to happen. The other nullable
        // columns bind NULL instead.
        statement.bindLong(4, Converters.dateToTimestamp(item.executeAt)!!)
        statement.bindLong(5, Converters.dateToTimestamp(item.createdAt)!!)
        bindText(statement, 6, item.pickUpToken)
        // The status name is bound with no null branch, unlike type at position 2, which binds
        // NULL when the type is null.
        statement.bindString(7, item.status.name)
        bindLong(statement, 8, item.chatId)
        bindText(statement, 9, item.message)
        bindLong(statement, 10, item.userId)
        bindLong(statement, 11, item.geofenceId)
        bindText(statement, 12, item.chatMessageUuid)
    }

    /**
     * Used by the nullable id columns chatId (8), userId (10) and geofenceId (11).
     */
    private fun bindLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
