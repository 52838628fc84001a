/*
 * Rewrites existing rows of four tables, chosen by [kind], and gives callers an insert-or-update
 * path through Room's upsertion adapter. Room's handle acquires the shared statement built from
 * createQuery, calls bind to fill its placeholders from the entity, runs it and releases it;
 * update takes that path. Each UPDATE puts the row's key in both SET and WHERE, so the key column
 * is rewritten with the value it already has. upsert pairs this adapter with an
 * EntityInsertionAdapter of the same kind, database and DAO, so for a given kind both must
 * describe the same table.
 */
package Id.survey

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.db2.EntityInserter
import app.data.db2.OverlayDao2
import com.garnoro.close.persistence.CloseDatabase
import com.squareup.moshi.Types
import core.CoreModule
import entity.ShopProduct
import entity.Show
import following.ParticipantFollowEntity
import nu.veldezo.event_core.data.model.Event

/**
 * Update adapter shared by the DAOs of both databases; [kind] selects the table. Each statement
 * finds the row by its key and rewrites it, and UPDATE OR ABORT undoes the statement on a
 * constraint conflict.
 */
class EntityDeleteAdapter : EntityDeletionOrUpdateAdapter<Any?>, Overlay2Updater {
    /**
     * Owner DAO. Only kind 10 reads it, casting it to OverlayDao2. It is also handed to the
     * insertion adapter that upsert uses.
     */
    val dao: Any
    val kind: Int
    /**
     * Kept only so the lazily built insertion adapter can reach the database.
     */
    private val database: RoomDatabase

    /** Chat-database form: the DAO comes first. */
    constructor(dao: Any, database: CloseDatabase, kind: Int) : super(database) {
        // There is no primary constructor, so each constructor must assign all three fields
        // itself.
        this.dao = dao
        this.kind = kind
        this.database = database
    }

    /** Event-database form: the database comes first. */
    constructor(database: RoomDatabase, dao: Any, kind: Int) : super(database) {
        this.dao = dao
        this.kind = kind
        this.database = database
    }

    /**
     * Lazy, because property initializers run before the constructor bodies assign database, dao
     * and kind. The lambda runs on the first upsert, after all three are set.
     */
    private val upserter: EntityUpsertionAdapter<Any?> by lazy {
        EntityUpsertionAdapter(EntityInsertionAdapter(database, dao, kind), this)
    }

    /** Inserts [entity], or updates the stored row when its key is already taken. */
    fun upsert(entity: Any?) = upserter.upsert(entity)

    /**
     * Goes through Room's handle and drops the count of changed rows, so an entity with no
     * matching key changes nothing and raises no error.
     */
    override fun update(entity: Any?) {
        handle(entity)
    }

    /**
     * Room builds the SQL once and reuses the compiled statement, which works because kind never
     * changes. An unknown kind throws on first use, not at construction.
     */
    override fun createQuery(): String = when (kind) {
        // 15 SET placeholders plus the WHERE key make 16, matching indexes 1 to 16 in bind.
        1 -> "UPDATE OR ABORT `shop_product` SET `uuid` = ?,`typeCode` = ?,`templateCode` = ?,`numberOfImages` = ?,`name` = ?,`description` = ?,`minimumQuantity` = ?,`maximumQuantity` = ?,`startQuantity` = ?,`buyButtonText` = ?,`currency` = ?,`price` = ?,`tax` = ?,`priceInclTax` = ?,`paymentOptions` = ? WHERE `uuid` = ?"
        // 17 SET placeholders plus the WHERE id make 18 parameters.
        3 -> "UPDATE OR ABORT `show` SET `id` = ?,`publisherId` = ?,`name` = ?,`eventType` = ?,`chatNickname` = ?,`startDateTime` = ?,`endDateTime` = ?,`displayStartDateTime` = ?,`venue` = ?,`optInText` = ?,`optOutText` = ?,`useServerSms` = ?,`smsInvitationMessage` = ?,`chatMessageBackgroundColor` = ?,`chatMessageTextColor` = ?,`inviteFriendsEnabled` = ?,`publicId` = ? WHERE `id` = ?"
        // Builds the SET list from the shared event columns: for example "`id`,`name`" becomes
        // "`id` = ?,`name` = ?". The SET order therefore always follows EVENT_COLUMNS.
        10 -> "UPDATE OR ABORT `event` SET " +
            EntityInserter.EVENT_COLUMNS.split(',').joinToString(",") { "$it = ?" } + " WHERE `id` = ?"
        // Only the id and the follow flag are written; every other participant column keeps its
        // stored value.
        11 -> "UPDATE OR ABORT `participant` SET `id` = ?,`is_following` = ? WHERE `id` = ?"
        else -> throw IllegalArgumentException("No update statement for adapter kind $kind")
    }

    /**
     * Indexes are 1-based and follow the column order of createQuery for the same kind. An entity
     * of another class than the kind expects fails its cast with ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            1 -> {
                val product = entity as ShopProduct
                bindText(statement, 1, product.uuid)
                statement.bindLong(2, product.typeCode.toLong())
                statement.bindLong(3, product.templateCode.toLong())
                statement.bindLong(4, product.numberOfImages.toLong())
                bindText(statement, 5, product.name)
                bindText(statement, 6, product.description)
                statement.bindLong(7, product.minimumQuantity.toLong())
                statement.bindLong(8, product.maximumQuantity.toLong())
                statement.bindLong(9, product.startQuantity.toLong())
                bindText(statement, 10, product.buyButtonText)
                bindText(statement, 11, product.currency)
                bindNumber(statement, 12, product.price)
                bindNumber(statement, 13, product.tax)
                bindNumber(statement, 14, product.priceInclTax)
                // A null option list stays SQL NULL; otherwise it is written as a JSON array by
                // the shared Moshi instance.
                bindText(statement, 15, product.paymentOptions?.let {
                    CoreModule.moshi.adapter<List<Any?>>(Types.newParameterizedType(List::class.java, Any::class.java)).toJson(it)
                })
                // The WHERE key, the same uuid that was bound at index 1.
                bindText(statement, 16, product.uuid)
            }
            3 -> {
                val show = entity as Show
                statement.bindLong(1, show.id)
                statement.bindLong(2, show.publisherId)
                bindText(statement, 3, show.name)
                bindText(statement, 4, show.eventType)
                bindText(statement, 5, show.chatNickname)
                bindNumber(statement, 6, show.startDateTime?.time)
                bindNumber(statement, 7, show.endDateTime?.time)
                statement.bindLong(8, if (show.displayStartDateTime) 1L else 0L)
                bindText(statement, 9, show.venue)
                bindText(statement, 10, show.optInText)
                bindText(statement, 11, show.optOutText)
                statement.bindLong(12, if (show.useServerSms) 1L else 0L)
                bindText(statement, 13, show.smsInvitationMessage)
                bindText(statement, 14, show.chatMessageBackgroundColor)
                bindText(statement, 15, show.chatMessageTextColor)
                statement.bindLong(16, if (show.inviteFriendsEnabled) 1L else 0L)
                bindText(statement, 17, show.publicId)
                // The row is found by its own id, so it keeps it.
                statement.bindLong(18, show.id)
            }
            10 -> {
                val event = entity as Event
                // bindEvent fills the SET values and needs the DAO to be an OverlayDao2. Index 37
                // is the WHERE id, which holds only while EVENT_COLUMNS names exactly 36 columns.
                EntityInserter.bindEvent(statement, event, dao as OverlayDao2)
                statement.bindLong(37, event.id)
            }
            11 -> {
                val follow = entity as ParticipantFollowEntity
                statement.bindLong(1, follow.id)
                statement.bindLong(2, if (follow.isFollowing) 1L else 0L)
                // The WHERE id; because the same id is also bound at index 1, the row keeps its
                // key.
                statement.bindLong(3, follow.id)
            }
            else -> throw IllegalArgumentException("No update statement for adapter kind $kind")
        }
    }

    /**
     * A null value becomes SQL NULL, since bindString accepts only a non-null string.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    /**
     * Any Number is bound as a long through toLong(), which drops a fraction, so 12.5 binds as 12.
     */
    private fun bindNumber(statement: SupportSQLiteStatement, index: Int, value: Number?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value.toLong())
    }
}
