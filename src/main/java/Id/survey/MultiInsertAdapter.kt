/*
 * Maps fourteen entity types to their tables through one insertion adapter whose tableIndex, fixed
 * at construction, picks both the SQL and the binding. createQuery returns the INSERT text for the
 * index, and bind casts the value to the matching entity type and fills the statement's ?
 * placeholders by 1-based position, in the same column order. Only matching index values keep the
 * two methods in step, so a column added or reordered in one must be changed in the other for the
 * same index. Indices 0 to 12 are listed; every other value falls to the shortcuts table.
 */
package Id.survey

import entity.ChatMessageCollectionLink
import entity.ChatMessageShopProduct
import entity.ChatMessageTimetable
import entity.EventTypeTranslation
import entity.Invitation
import entity.Publisher
import entity.PurchasedItemCollectionEntity
import entity.PurchasedItemData
import entity.PurchasedItemPropertyData
import entity.ShopProductPropertyData
import entity.SurveyAnswer
import entity.SurveyOption
import entity.SurveyQuestion
import nu.veldezo.event_core.data.model.Shortcut
import room.RoomDatabase
import room.RoomEntityInsertionAdapter
import sqlite.SupportSQLiteStatement

/**
 * Insertion adapter shared by several entities; [tableIndex] selects the target table
 * and how the entity is bound to the statement.
 */
class MultiInsertAdapter(database: RoomDatabase, val tableIndex: Int) :
    RoomEntityInsertionAdapter<Any?>(database) {
    /**
     * Returns the INSERT text for tableIndex. Most entries use INSERT OR REPLACE, so a row that
     * clashes on a primary or unique key is deleted and the new row is written in its place. The
     * survey_answer and event_type_translation entries use INSERT OR ABORT, so such a clash makes
     * the statement fail with an error and leaves the existing row as it was.
     */
    override fun createQuery(): String {
        return when(tableIndex){
                // Each column list fixes the ? positions that bind fills for the same index; for
                // index 0, chatMessageUuid is ?1 and timetableUuid is ?2.
                0 -> "INSERT OR REPLACE INTO `chat_message_x_timetable` (`chatMessageUuid`,`timetableUuid`) VALUES (?,?)"
            1 -> "INSERT OR REPLACE INTO `invitation` (`id`,`chatId`,`showId`,`invitedByUserId`,`purchasedItemCollectionUuid`) VALUES (?,?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `purchased_item_collection` (`uuid`) VALUES (?)"
            // Twenty-one columns and twenty-one placeholders; bind for index 3 fills positions 1
            // to 21 in exactly this order.
            3 -> "INSERT OR REPLACE INTO `purchased_item` (`uuid`,`purchasedItemCollectionUuid`,`typeCode`,`templateCode`,`sortOrder`,`scanCode`,`humanReadableCode`,`numberOfImages`,`numberOfTicketImages`,`name`,`description`,`currency`,`price`,`tax`,`priceInclTax`,`infoUrl`,`infoButtonText`,`buyMoreUrl`,`buyMoreButtonText`,`receiver`,`receiverState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            4 -> "INSERT OR REPLACE INTO `purchased_item_property` (`uuid`,`purchasedItemUuid`,`groupCode`,`groupSortOrder`,`groupName`,`keyCode`,`keySortOrder`,`keyName`,`value`) VALUES (?,?,?,?,?,?,?,?,?)"
            5 -> "INSERT OR REPLACE INTO `chat_message_x_purchased_item_collection` (`chatMessageUuid`,`purchasedItemCollectionUuid`) VALUES (?,?)"
            6 -> "INSERT OR REPLACE INTO `survey_question` (`id`,`surveyId`,`name`,`description`,`questionType`,`minimumValue`,`maximumValue`,`maximumLength`,`valueInt`,`valueString`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            7 -> "INSERT OR REPLACE INTO `survey_question_option` (`uuid`,`surveyQuestionId`,`value`,`name`,`sortOrder`) VALUES (?,?,?,?,?)"
            // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other id as given, so an
            // answer with id 0 is inserted with a NULL id, while id 42 is inserted as 42.
            8 -> "INSERT OR ABORT INTO `survey_answer` (`id`,`surveyQuestionId`,`chatId`,`valueInt`,`valueString`) VALUES (nullif(?, 0),?,?,?,?)"
            // Here id is the last column, so its nullif placeholder is ?4; a translation bound
            // with id 0 gets NULL in that column.
            9 -> "INSERT OR ABORT INTO `event_type_translation` (`eventType`,`label`,`translation`,`id`) VALUES (?,?,?,nullif(?, 0))"
            10 -> "INSERT OR REPLACE INTO `publisher` (`id`,`uuid`,`name`,`privacyUrl`) VALUES (?,?,?,?)"
            11 -> "INSERT OR REPLACE INTO `shop_product_property` (`uuid`,`shopProductUuid`,`groupCode`,`groupSortOrder`,`groupName`,`keyCode`,`keySortOrder`,`keyName`,`value`) VALUES (?,?,?,?,?,?,?,?,?)"
            12 -> "INSERT OR REPLACE INTO `chat_message_x_shop_product` (`chatMessageUuid`,`shopProductUuid`) VALUES (?,?)"
                else -> "INSERT OR REPLACE INTO `shortcuts` (`id`,`name`,`subtitle`,`description`,`btn_url`,`btn_text`) VALUES (?,?,?,?,?,?)"
            }
    }

    /**
     * Casts the value to the entity type for tableIndex, then fills createQuery's placeholders by
     * 1-based position. A value of the wrong type for the index throws ClassCastException at the
     * cast, before anything is bound. Nullable fields take bindNull when null, so the column
     * receives SQL NULL. Numeric fields are widened with toLong because this code binds every
     * number through bindLong; an Int 7, for example, is bound as 7L.
     */
    override fun bind(statement: SupportSQLiteStatement, transformedValue: Any?) {
        when (tableIndex) {
            // Link row: both uuids are optional, and each becomes SQL NULL when absent.
            0 -> {
                val model = transformedValue as ChatMessageTimetable
                if (model.chatMessageUuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, model.chatMessageUuid)
                }
                if (model.timetableUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, model.timetableUuid)
                }
            }

            // The four numeric ids are always bound; only the collection uuid at position 5 may be
            // NULL.
            1 -> {
                val model = transformedValue as Invitation
                statement.bindLong(1, model.id.toLong())
                statement.bindLong(2, model.chatId.toLong())
                statement.bindLong(3, model.showId.toLong())
                statement.bindLong(4, model.invitedByUserId.toLong())
                if (model.purchasedItemCollectionUuid == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, model.purchasedItemCollectionUuid)
                }
            }

            // The collection table has a single column, so only position 1 is bound.
            2 -> {
                val model = transformedValue as PurchasedItemCollectionEntity
                if (model.uuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, model.uuid)
                }
            }

            // Positions 3 to 5 and 8 to 9 are always bound as numbers; every text column may
            // become NULL.
            3 -> {
                val model = transformedValue as PurchasedItemData
                if (model.uuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, model.uuid)
                }
                if (model.purchasedItemCollectionUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, model.purchasedItemCollectionUuid)
                }
                statement.bindLong(3, model.typeCode.toLong())
                statement.bindLong(4, model.templateCode.toLong())
                statement.bindLong(5, model.sortOrder.toLong())
                if (model.scanCode == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, model.scanCode)
                }
                if (model.humanReadableCode == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, model.humanReadableCode)
                }
                statement.bindLong(8, model.numberOfImages.toLong())
                statement.bindLong(9, model.numberOfTicketImages.toLong())
                if (model.name == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, model.name)
                }
                if (model.description == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, model.description)
                }
                if (model.currency == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, model.currency)
                }
                // price, tax and priceInclTax are optional: a null gives SQL NULL; otherwise
                // toLong() is applied, which drops the fraction of a fractional value (9.99
                // becomes 9).
                val priceLong: Long? = model.price?.toLong()
                if (priceLong == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, priceLong)
                }
                val taxLong: Long? = model.tax?.toLong()
                if (taxLong == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, taxLong)
                }
                val priceInclTaxLong: Long? = model.priceInclTax?.toLong()
                if (priceInclTaxLong == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, priceInclTaxLong)
                }
                if (model.infoUrl == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, model.infoUrl)
                }
                if (model.infoButtonText == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, model.infoButtonText)
                }
                if (model.buyMoreUrl == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, model.buyMoreUrl)
                }
                if (model.buyMoreButtonText == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, model.buyMoreButtonText)
                }
                if (model.receiver == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, model.receiver)
                }
                if (model.receiverState == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, model.receiverState)
                }
            }

            // Same nine-position layout as index 11, except that position 2 holds the purchased
            // item's uuid rather than a shop product's.
            4 -> {
                val model = transformedValue as PurchasedItemPropertyData
                if (model.uuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, model.uuid)
                }
                if (model.purchasedItemUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, model.purchasedItemUuid)
                }
                statement.bindLong(3, model.groupCode.toLong())
                statement.bindLong(4, model.groupSortOrder.toLong())
                if (model.groupName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, model.groupName)
                }
                statement.bindLong(6, model.keyCode.toLong())
                statement.bindLong(7, model.keySortOrder.toLong())
                if (model.keyName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, model.keyName)
                }
                if (model.value == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, model.value)
                }
            }

            // Link between a chat message and a purchased item collection; both positions may be
            // NULL.
            5 -> {
                val model = transformedValue as ChatMessageCollectionLink
                if (model.chatMessageUuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, model.chatMessageUuid)
                }
                if (model.purchasedItemCollectionUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, model.purchasedItemCollectionUuid)
                }
            }

            // id, surveyId and the three limits at positions 6 to 8 are always bound; valueInt at
            // position 9 is the only number that may be NULL.
            6 -> {
                val model = transformedValue as SurveyQuestion
                statement.bindLong(1, model.id.toLong())
                statement.bindLong(2, model.surveyId.toLong())
                if (model.name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, model.name)
                }
                if (model.description == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, model.description)
                }
                if (model.questionType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, model.questionType)
                }
                statement.bindLong(6, model.minimumValue.toLong())
                statement.bindLong(7, model.maximumValue.toLong())
                statement.bindLong(8, model.maximumLength.toLong())
                if (model.valueInt == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, model.valueInt.toLong())
                }
                if (model.valueString == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, model.valueString)
                }
            }

            // surveyQuestionId at position 2 and sortOrder at position 5 are always bound; uuid,
            // value and name may be NULL.
            7 -> {
                val model = transformedValue as SurveyOption
                if (model.uuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, model.uuid)
                }
                statement.bindLong(2, model.surveyQuestionId.toLong())
                if (model.value == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, model.value)
                }
                if (model.name == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, model.name)
                }
                statement.bindLong(5, model.sortOrder.toLong())
            }

            // id is bound as a number even when it is 0, because the nullif in the SQL, not this
            // code, turns 0 into NULL.
            8 -> {
                val model = transformedValue as SurveyAnswer
                statement.bindLong(1, model.id.toLong())
                statement.bindLong(2, model.surveyQuestionId.toLong())
                statement.bindLong(3, model.chatId.toLong())
                if (model.valueInt == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, model.valueInt.toLong())
                }
                if (model.valueString == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, model.valueString)
                }
            }

            // id is bound last, at position 4, matching its place after the three text columns in
            // the column list.
            9 -> {
                val model = transformedValue as EventTypeTranslation
                if (model.eventType == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, model.eventType)
                }
                if (model.label == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, model.label)
                }
                if (model.translation == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, model.translation)
                }
                statement.bindLong(4, model.id.toLong())
            }

            // The numeric id at position 1 is always bound; the three text fields may be NULL.
            10 -> {
                val model = transformedValue as Publisher
                statement.bindLong(1, model.id.toLong())
                if (model.uuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, model.uuid)
                }
                if (model.name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, model.name)
                }
                if (model.privacyUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, model.privacyUrl)
                }
            }

            // Mirrors index 4, with shopProductUuid at position 2; the group and key codes and
            // sort orders at positions 3, 4, 6 and 7 are always bound.
            11 -> {
                val model = transformedValue as ShopProductPropertyData
                if (model.uuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, model.uuid)
                }
                if (model.shopProductUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, model.shopProductUuid)
                }
                statement.bindLong(3, model.groupCode.toLong())
                statement.bindLong(4, model.groupSortOrder.toLong())
                if (model.groupName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, model.groupName)
                }
                statement.bindLong(6, model.keyCode.toLong())
                statement.bindLong(7, model.keySortOrder.toLong())
                if (model.keyName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, model.keyName)
                }
                if (model.value == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, model.value)
                }
            }

            // Link between a chat message and a shop product; both positions may be NULL.
            12 -> {
                val model = transformedValue as ChatMessageShopProduct
                if (model.chatMessageUuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, model.chatMessageUuid)
                }
                if (model.shopProductUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, model.shopProductUuid)
                }
            }

            else -> {
                // name and subtitle are bound with bindString directly, without the null branch
                // the other text fields take; btnUrl and btnText fill the btn_url and btn_text
                // columns.
                val model = transformedValue as Shortcut
                statement.bindLong(1, model.id.toLong())
                statement.bindString(2, model.name)
                statement.bindString(3, model.subtitle)
                if (model.description == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, model.description)
                }
                if (model.btnUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, model.btnUrl)
                }
                if (model.btnText == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, model.btnText)
                }
            }
        }
    }
}
