/*
 * Chooses one SQL statement and its binding from the runtime type of the owning DAO together with
 * kind, and runs it through Room's delete-or-update adapter when n is called. createQuery and bind
 * test the same four owner-and-kind pairs in the same order, so a pair added to one must be added
 * to the other. Any other pair throws IllegalArgumentException once the statement is needed.
 */
package Id.survey

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase
import converters.Converters

/**
 * A single-row write of a chat DAO, chosen by its [owner] and [kind]:
 * ImageMetaDao kind 0 stores an `image_meta` row (insert or replace), kind 1 deletes one;
 * ChatImageDao kind 0 rewrites a `public_image` row; PublisherDao kind 0 deletes a `publisher` row.
 */
class EntityUpdateHandler(val owner: Any, database: CloseDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any?>(database) {

    /** The write under its short name: runs the statement for [entity], returning the rows changed. */
    fun n(entity: Any?): Int = handle(entity)

    /**
     * The owner checks use `is`, so a subclass of one of these DAOs gets the same statement.
     */
    override fun createQuery(): String = when {
        owner is ImageMetaDao && kind == 0 ->
            "INSERT OR REPLACE INTO `image_meta` (`imageKey`,`width`,`height`,`format`,`imagePath`,`updatedAt`) VALUES (?,?,?,?,?,?)"
        owner is ImageMetaDao && kind == 1 -> "DELETE FROM `image_meta` WHERE `imageKey` = ?"
        owner is ChatImageDao && kind == 0 ->
            "UPDATE OR ABORT `public_image` SET `imageKey` = ?,`imageData` = ?,`averAr` = ? WHERE `imageKey` = ?"
        owner is PublisherDao && kind == 0 -> "DELETE FROM `publisher` WHERE `id` = ?"
        else -> throw IllegalArgumentException("No statement for ${owner.javaClass.simpleName} kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when {
            owner is ImageMetaDao && kind == 0 -> {
                val image = entity as entity.ImageContent
                // The image key is stored in the converter's string form. Kind 1 converts its
                // delete key the same way, so a row stored here can be found by that key.
                bindText(statement, 1, Converters.fromImageKey(image.imageKey))
                statement.bindLong(2, image.width)
                statement.bindLong(3, image.height)
                bindText(statement, 4, image.format)
                bindText(statement, 5, image.imagePath)
                val updatedAt = image.updatedAt
                // updatedAt is stored as epoch milliseconds from Date.time, or NULL when it is
                // absent. For example, a Date one second past the epoch is stored as 1000.
                if (updatedAt == null) statement.bindNull(6) else statement.bindLong(6, updatedAt.time)
            }
            owner is ImageMetaDao && kind == 1 ->
                bindText(statement, 1, Converters.fromImageKey((entity as entity.ImageContent).imageKey))
            owner is ChatImageDao && kind == 0 -> {
                val setting = entity as model.ChannelSetting
                // Converted once and bound twice, at 1 for SET and at 4 for WHERE, so the row
                // keeps its key.
                val key = Converters.fromImageKey(setting.imageKey)
                bindText(statement, 1, key)
                bindText(statement, 2, setting.imageData)
                // averAr is stored as 1 for true and 0 for false.
                statement.bindLong(3, if (setting.averAr) 1L else 0L)
                bindText(statement, 4, key)
            }
            // Only the publisher id is bound; the entity's other fields are not read.
            owner is PublisherDao && kind == 0 -> statement.bindLong(1, (entity as app.entity.Publisher).id)
            else -> throw IllegalArgumentException("No statement for ${owner.javaClass.simpleName} kind $kind")
        }
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
