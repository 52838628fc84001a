package Id.survey

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase
import entity.SurveyInfo

/**
 * An update adapter of [owner]'s entities chosen by [kind]: 9 rewrites the survey row
 * ([SurveyInfo]) of [SurveyDao] with the same message uuid.
 */
class DaoEntityUpdateAdapter(val owner: Any, database: CloseDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any?>(database) {

    /** Updates the row of [entity]; the number of rows changed. */
    fun n(entity: Any?): Int = handle(entity)

    override fun createQuery(): String = when (kind) {
        9 -> "UPDATE OR ABORT `survey` SET " +
            DaoEntityInsertionAdapter.SURVEY_COLUMNS.joinToString(",") { "`$it` = ?" } + " WHERE `chatMessageUuid` = ?"
        else -> throw IllegalArgumentException("No update statement for adapter kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) = when (kind) {
        9 -> {
            val survey = entity as SurveyInfo
            DaoEntityInsertionAdapter.bindSurvey(statement, survey)
            val key = survey.chatMessageUuid
            if (key == null) statement.bindNull(17) else statement.bindString(17, key)
        }
        else -> throw IllegalArgumentException("No update statement for adapter kind $kind")
    }
}
