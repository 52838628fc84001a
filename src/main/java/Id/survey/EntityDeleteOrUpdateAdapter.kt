/*
 * Runs one fixed delete, update or insert statement against a survey or purchased item table,
 * chosen once by [kind]. createQuery and bind switch on the same kind, so each kind's SQL
 * placeholders and its bind indexes must stay in step. n passes the entity to Room's handle, which
 * acquires the shared statement, binds it, runs it and returns the number of rows changed. The
 * update kinds bind the row key twice, in SET and in WHERE, and the delete kinds bind only their
 * key columns. An unknown kind throws IllegalArgumentException when the statement is first built.
 */
package Id.survey

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase
import entity.ChatMessageCollectionLink
import entity.PurchasedItemCollectionEntity
import entity.PurchasedItemData
import entity.PurchasedItemPropertyData
import entity.SurveyInfo
import entity.SurveyOption
import entity.SurveyQuestion

/** The delete or update adapter under the name the purchased item DAO builds it with. */
typealias DeleteOrUpdateAdapter = EntityDeleteOrUpdateAdapter

/**
 * A delete or update adapter of the chat database's survey tables chosen by [kind]: 17 updates a
 * question ([SurveyQuestion]) and 19 an option ([SurveyOption]); 26 deletes a survey row
 * ([SurveyInfo]), 27 a question and 29 an option. For the purchased item tables, 13 deletes a
 * collection, 14 an item, 16 an item's property and 18 a message's link to a collection, each by
 * its key; 22 adds a collection unless it is stored (its one column is its key), 2 rewrites an item
 * and 4 a property. Other kinds have no statement.
 */
class EntityDeleteOrUpdateAdapter(database: CloseDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any?>(database) {

    /** Deletes or updates the row of [entity]; the number of rows changed. */
    fun n(entity: Any?): Int = handle(entity)

    override fun createQuery(): String = when (kind) {
        // 10 SET placeholders plus the WHERE id make 11 parameters.
        17 -> "UPDATE OR ABORT `survey_question` SET `id` = ?,`surveyId` = ?,`name` = ?,`description` = ?,`questionType` = ?,`minimumValue` = ?,`maximumValue` = ?,`maximumLength` = ?,`valueInt` = ?,`valueString` = ? WHERE `id` = ?"
        // 5 SET placeholders plus the WHERE uuid make 6.
        19 -> "UPDATE OR ABORT `survey_question_option` SET `uuid` = ?,`surveyQuestionId` = ?,`value` = ?,`name` = ?,`sortOrder` = ? WHERE `uuid` = ?"
        // Rows are matched by chatMessageUuid, so every survey row of that message is deleted and
        // n counts all of them.
        26 -> "DELETE FROM `survey` WHERE `chatMessageUuid` = ?"
        27 -> "DELETE FROM `survey_question` WHERE `id` = ?"
        29 -> "DELETE FROM `survey_question_option` WHERE `uuid` = ?"
        13 -> "DELETE FROM `purchased_item_collection` WHERE `uuid` = ?"
        14 -> "DELETE FROM `purchased_item` WHERE `uuid` = ?"
        16 -> "DELETE FROM `purchased_item_property` WHERE `uuid` = ?"
        // The link has no single key: both uuids must match, and they are bound in this order.
        18 -> "DELETE FROM `chat_message_x_purchased_item_collection` WHERE `chatMessageUuid` = ? AND `purchasedItemCollectionUuid` = ?"
        // An existing uuid is left as it is, and no error is raised. The key is the only column,
        // so there is nothing else to write.
        22 -> "INSERT OR IGNORE INTO `purchased_item_collection` (`uuid`) VALUES (?)"
        // 21 SET placeholders plus the WHERE uuid make 22, the length of the list built in bind.
        2 -> "UPDATE OR ABORT `purchased_item` SET `uuid` = ?,`purchasedItemCollectionUuid` = ?,`typeCode` = ?,`templateCode` = ?,`sortOrder` = ?,`scanCode` = ?,`humanReadableCode` = ?,`numberOfImages` = ?,`numberOfTicketImages` = ?,`name` = ?,`description` = ?,`currency` = ?,`price` = ?,`tax` = ?,`priceInclTax` = ?,`infoUrl` = ?,`infoButtonText` = ?,`buyMoreUrl` = ?,`buyMoreButtonText` = ?,`receiver` = ?,`receiverState` = ? WHERE `uuid` = ?"
        // 9 SET placeholders plus the WHERE uuid make 10.
        4 -> "UPDATE OR ABORT `purchased_item_property` SET `uuid` = ?,`purchasedItemUuid` = ?,`groupCode` = ?,`groupSortOrder` = ?,`groupName` = ?,`keyCode` = ?,`keySortOrder` = ?,`keyName` = ?,`value` = ? WHERE `uuid` = ?"
        else -> throw IllegalArgumentException("No statement for adapter kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        // Routes null strings to bindNull, because bindString accepts no null.
        fun text(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        when (kind) {
            17 -> {
                val question = entity as SurveyQuestion
                statement.bindLong(1, question.id)
                statement.bindLong(2, question.surveyId)
                text(3, question.name)
                text(4, question.description)
                text(5, question.questionType)
                statement.bindLong(6, question.minimumValue.toLong())
                statement.bindLong(7, question.maximumValue.toLong())
                statement.bindLong(8, question.maximumLength.toLong())
                val valueInt = question.valueInt
                // A null valueInt is stored as SQL NULL rather than as a number.
                if (valueInt == null) statement.bindNull(9) else statement.bindLong(9, valueInt.toLong())
                text(10, question.valueString)
                // The WHERE id.
                statement.bindLong(11, question.id)
            }
            19 -> {
                val option = entity as SurveyOption
                text(1, option.uuid)
                statement.bindLong(2, option.surveyQuestionId)
                text(3, option.value)
                text(4, option.name)
                statement.bindLong(5, option.sortOrder.toLong())
                text(6, option.uuid)
            }
            26 -> text(1, (entity as SurveyInfo).chatMessageUuid)
            27 -> statement.bindLong(1, (entity as SurveyQuestion).id)
            29 -> text(1, (entity as SurveyOption).uuid)
            // Both kinds take the collection's uuid as their only parameter, either to delete by
            // it or to insert it.
            13, 22 -> text(1, (entity as PurchasedItemCollectionEntity).uuid)
            14 -> text(1, (entity as PurchasedItemData).uuid)
            16 -> text(1, (entity as PurchasedItemPropertyData).uuid)
            18 -> {
                val link = entity as ChatMessageCollectionLink
                text(1, link.chatMessageUuid)
                text(2, link.purchasedItemCollectionUuid)
            }
            2 -> {
                val item = entity as PurchasedItemData
                // Values are listed in the column order of kind 2's SET clause, followed by uuid
                // again for WHERE. A new column's value must go at the same position it has in
                // createQuery.
                val values = listOf(item.uuid, item.purchasedItemCollectionUuid, item.typeCode, item.templateCode,
                    item.sortOrder, item.scanCode, item.humanReadableCode, item.numberOfImages, item.numberOfTicketImages,
                    item.name, item.description, item.currency, item.price, item.tax, item.priceInclTax, item.infoUrl,
                    item.infoButtonText, item.buyMoreUrl, item.buyMoreButtonText, item.receiver, item.receiverState, item.uuid)
                // Parameters are 1-based, so list position 0 binds index 1 and position 21, the
                // final uuid, binds index 22.
                values.forEachIndexed { i, value ->
                    when (value) {
                        // The binding is chosen by runtime type. Null gives NULL. Any Number gives
                        // a long, and toLong drops a fraction, so 9.5 binds as 9. Anything else, a
                        // Boolean included, is bound as its toString text.
                        null -> statement.bindNull(i + 1)
                        is Number -> statement.bindLong(i + 1, value.toLong())
                        else -> statement.bindString(i + 1, value.toString())
                    }
                }
            }
            4 -> {
                val property = entity as PurchasedItemPropertyData
                text(1, property.uuid)
                text(2, property.purchasedItemUuid)
                statement.bindLong(3, property.groupCode.toLong())
                statement.bindLong(4, property.groupSortOrder.toLong())
                text(5, property.groupName)
                statement.bindLong(6, property.keyCode.toLong())
                statement.bindLong(7, property.keySortOrder.toLong())
                text(8, property.keyName)
                text(9, property.value)
                // The WHERE uuid.
                text(10, property.uuid)
            }
            else -> throw IllegalArgumentException("No statement for adapter kind $kind")
        }
    }
}
