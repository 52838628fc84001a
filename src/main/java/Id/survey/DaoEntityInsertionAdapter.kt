/*
 * Builds the INSERT OR REPLACE for survey rows from SURVEY_COLUMNS and fills it through
 * bindSurvey. DaoEntityUpdateAdapter reuses bindSurvey for its SET values and then adds the uuid
 * key at position 17. Only kind 10 has SQL here, and both createQuery and bind throw for every
 * other kind. The column list and bindSurvey are paired by index only, so they must keep the same
 * order.
 */
package Id.survey

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.garnoro.close.persistence.CloseDatabase
import entity.SurveyInfo

/**
 * An insertion adapter of [owner]'s entities chosen by [kind]: 10 writes a survey row
 * ([SurveyInfo]) of [SurveyDao], replacing the one of the same message.
 */
class DaoEntityInsertionAdapter(val owner: Any, database: CloseDatabase, val kind: Int) :
    EntityInsertionAdapter<Any?>(database) {

    /** Inserts [entity]. */
    fun p(entity: Any?) = insert(entity)

    /**
     * With 16 columns this yields 16 backticked names and 16 placeholders.
     */
    override fun createQuery(): String = when (kind) {
        10 -> "INSERT OR REPLACE INTO `survey` (" + SURVEY_COLUMNS.joinToString(",") { "`$it`" } +
            ") VALUES (" + SURVEY_COLUMNS.joinToString(",") { "?" } + ")"
        else -> throw IllegalArgumentException("No insert statement for adapter kind $kind")
    }

    /**
     * The entity is cast unchecked, so anything other than a SurveyInfo throws ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) = when (kind) {
        10 -> bindSurvey(statement, entity as SurveyInfo)
        else -> throw IllegalArgumentException("No insert statement for adapter kind $kind")
    }

    companion object {
        /** The columns of `survey`, in the order [bindSurvey] binds them. */
        val SURVEY_COLUMNS = listOf(
            "chatMessageUuid", "id", "showId", "hasHeaderImage", "name", "body", "sendButtonText",
            "cancelButtonText", "editButtonText", "recoverButtonText", "thankYouMessage",
            "showSubmitButton", "canEdit", "status", "saveDate", "sendDate",
        )

        /** Binds [survey] to positions 1 to 16 of [statement]; booleans as 1 or 0, dates as epoch milliseconds. */
        fun bindSurvey(statement: SupportSQLiteStatement, survey: SurveyInfo) {
            // This local helper turns a null string into SQL NULL instead of calling bindString
            // with null.
            fun text(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindString(index, value)
            text(1, survey.chatMessageUuid)
            statement.bindLong(2, survey.id)
            statement.bindLong(3, survey.showId)
            statement.bindLong(4, if (survey.hasHeaderImage) 1L else 0L)
            text(5, survey.name)
            text(6, survey.body)
            text(7, survey.sendButtonText)
            text(8, survey.cancelButtonText)
            text(9, survey.editButtonText)
            text(10, survey.recoverButtonText)
            text(11, survey.thankYouMessage)
            statement.bindLong(12, if (survey.showSubmitButton) 1L else 0L)
            statement.bindLong(13, if (survey.canEdit) 1L else 0L)
            // status has no null check, so it is bound by name directly.
            statement.bindString(14, survey.status.name)
            val saveDate = survey.saveDate
            // A missing save or send date stays NULL rather than becoming 0.
            if (saveDate == null) statement.bindNull(15) else statement.bindLong(15, saveDate.time)
            val sendDate = survey.sendDate
            if (sendDate == null) statement.bindNull(16) else statement.bindLong(16, sendDate.time)
        }
    }
}
