/*
 * Loads the stored answers to the survey attached to a chat message and hands them to the UI. It
 * looks up the survey by the message uuid and reads every answer row for the given chat whose
 * question belongs to that survey. It then switches to the main dispatcher to bind them. When no
 * survey is found, it runs the clearing block on the main dispatcher instead.
 */
package app.sync2

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import callback.Callback
import entity.SurveyAnswer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.StatusListener

class SurveyAnswerLoader(
    private val headerBinding: HeaderBinding,
    private val chatUuid: String,
    private val chatId: Long,
    private val answerHandler: Callback,
    private val completionHandler: StatusListener,
) {
    suspend fun load() {
        val surveyInfo = headerBinding.surveyDao.getSurveyFullByChatMessageUuid(chatUuid)
        if (surveyInfo != null) {
            val survey = surveyInfo.survey
            val surveyDao = headerBinding.surveyDao
            // Joins answers to questions so that only answers to this survey's questions are
            // returned; the chat id and survey id fill the two placeholders in that order.
            val query = RoomSQLiteQuery.acquire(
                "SELECT sa.* FROM survey_answer sa, survey_question sq WHERE sa.chatId = ? AND sa.surveyQuestionId = sq.id AND sq.surveyId = ?",
                2,
            )
            query.bindLong(1, chatId)
            query.bindLong(2, survey.id)
            val db = surveyDao.__db
            // This is a blocking read, so load must run off the main thread, which
            // assertNotMainThread checks.
            db.assertNotMainThread()
            val cursor = dbQuery(db, query, false)
            val answers = try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val surveyQuestionIdIndex = getColumnIndexOrThrow(cursor, "surveyQuestionId")
                val chatIdIndex = getColumnIndexOrThrow(cursor, "chatId")
                val valueIntIndex = getColumnIndexOrThrow(cursor, "valueInt")
                val valueStringIndex = getColumnIndexOrThrow(cursor, "valueString")
                // The list is sized to the row count; with no rows, the empty list is still passed
                // to the main-thread block.
                val capacity = cursor.getCount()
                val mutableList = ArrayList<SurveyAnswer>(capacity)
                while (cursor.moveToNext()) {
                    mutableList.add(
                        SurveyAnswer(
                            id = cursor.getLong(idIndex),
                            surveyQuestionId = cursor.getLong(surveyQuestionIdIndex),
                            chatId = cursor.getLong(chatIdIndex),
                            valueInt = if (cursor.isNull(valueIntIndex)) null else cursor.getInt(valueIntIndex),
                            valueString = if (cursor.isNull(valueStringIndex)) null else cursor.getString(valueStringIndex),
                        )
                    )
                }
                mutableList
            } finally {
                cursor.close()
                query.release()
            }
            // The cursor is closed before the thread switch, so only the finished list crosses to
            // the main dispatcher.
            withContext(Dispatchers.Main) {
                SurveyAnswerLoaderBlock(headerBinding, chatId, answers, answerHandler, surveyInfo, completionHandler).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                ClearSurveyBlock(answerHandler).run()
            }
        }
    }
}
