package Id.survey

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase
import entity.SurveyInfo
import entity.SurveyOption
import entity.SurveyQuestion

/**
 * A delete or update adapter of the chat database's survey tables chosen by [kind]: 17 updates a
 * question ([SurveyQuestion]) and 19 an option ([SurveyOption]); 26 deletes a survey row
 * ([SurveyInfo]), 27 a question and 29 an option. Other kinds have no statement.
 */
class EntityDeleteOrUpdateAdapter(database: CloseDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any?>(database) {

    /** Deletes or updates the row of [entity]; the number of rows changed. */
    fun n(entity: Any?): Int = handle(entity)

    override fun createQuery(): String = when (kind) {
        17 -> "UPDATE OR ABORT `survey_question` SET `id` = ?,`surveyId` = ?,`name` = ?,`description` = ?,`questionType` = ?,`minimumValue` = ?,`maximumValue` = ?,`maximumLength` = ?,`valueInt` = ?,`valueString` = ? WHERE `id` = ?"
        19 -> "UPDATE OR ABORT `survey_question_option` SET `uuid` = ?,`surveyQuestionId` = ?,`value` = ?,`name` = ?,`sortOrder` = ? WHERE `uuid` = ?"
        26 -> "DELETE FROM `survey` WHERE `chatMessageUuid` = ?"
        27 -> "DELETE FROM `survey_question` WHERE `id` = ?"
        29 -> "DELETE FROM `survey_question_option` WHERE `uuid` = ?"
        else -> throw IllegalArgumentException("No statement for adapter kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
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
                if (valueInt == null) statement.bindNull(9) else statement.bindLong(9, valueInt.toLong())
                text(10, question.valueString)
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
            else -> throw IllegalArgumentException("No statement for adapter kind $kind")
        }
    }
}
