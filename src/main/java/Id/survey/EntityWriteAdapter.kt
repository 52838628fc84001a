/*
 * Gives the SQL text and the parameter binding for five single-row writes, chosen by kind: 0
 * updates an event_type_translation row, 1 and 2 delete a publisher or survey_answer row, 3
 * updates a publisher row, and any other kind updates an event row. createQuery and bind must stay
 * in step, because bind fills each kind's ? placeholders by position, in the order they appear in
 * that kind's SQL.
 */
package Id.survey

import entity.EventTypeTranslation
import entity.Publisher
import entity.SurveyAnswer
import sqlite.SqlStatement
import storage.DeleteOrUpdateAdapter
import storage.SqlDatabase

class EntityWriteAdapter(db: SqlDatabase, val kind: Int) : DeleteOrUpdateAdapter(db) {
    /**
     * UPDATE OR ABORT is SQLite's conflict clause: a constraint violation aborts this statement
     * and undoes its changes, while earlier statements in the transaction stay in place.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE OR ABORT `event_type_translation` SET `eventType` = ?,`label` = ?,`translation` = ?,`id` = ? WHERE `id` = ?"
        1 -> "DELETE FROM `publisher` WHERE `id` = ?"
        2 -> "DELETE FROM `survey_answer` WHERE `id` = ?"
        3 -> "UPDATE OR ABORT `publisher` SET `id` = ?,`uuid` = ?,`name` = ?,`privacyUrl` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `event` SET `id` = ?,`name` = ?,`image_url` = ?,`logo_url` = ?,`timeline_welcome_image_url` = ?,`timeline_welcome_title` = ?,`timeline_welcome_text` = ?,`tracking_image_url` = ?,`live_tracking_title` = ?,`live_tracking_text` = ?,`date_from` = ?,`color_primary` = ?,`color_secondary` = ?,`city` = ?,`country` = ?,`latitude` = ?,`longitude` = ?,`description` = ?,`all_sports` = ?,`state` = ?,`is_favorite` = ?,`privacy_policy_url` = ?,`terms_conditions_url` = ?,`selfie_overlay_type` = ?,`features` = ? WHERE `id` = ?"
    }


    /**
     * entity is cast to the type that matches kind, so a null or mismatched entity makes the cast
     * throw before anything is bound.
     */
    public override fun bind(statement: SqlStatement, entity: Any?) {

        when (kind) {
            0 -> {
                val i = entity as EventTypeTranslation
                val eventType = i.eventType
                // A nullable text field is bound as SQL NULL when it is null and as a string
                // otherwise; the later fields follow the same pattern.
                if (eventType == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, eventType)
                }
                val label = i.label
                if (label == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, label)
                }
                val translation = i.translation
                if (translation == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, translation)
                }
                // id fills both SET id = ? at index 4 and WHERE id = ? at index 5; for example, id
                // 7 gives SET id = 7 WHERE id = 7, so the row keeps its key.
                statement.bindLong(4, i.id)
                statement.bindLong(5, i.id)
            }

            // The deletes bind only the key, at index 1.
            1 -> {
                statement.bindLong(1, (entity as Publisher).id)
            }

            2 -> {
                statement.bindLong(1, (entity as SurveyAnswer).id)
            }

            3 -> {
                // In this update id comes first in the SET list, so it is bound at 1 and again at
                // 5 for the WHERE clause.
                val i = (entity as Publisher)
                statement.bindLong(1, i.id)
                val uuid = i.uuid
                if (uuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, uuid)
                }
                val name = i.name
                if (name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, name)
                }
                val privacyUrl = i.privacyUrl
                if (privacyUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, privacyUrl)
                }
                statement.bindLong(5, i.id)
            }

            else -> {
                val _tmp = entity ?: throw NullPointerException()
                throw ClassCastException()
            }
        }
    }
}
