/*
 * Runs one prepared SQL statement on its owner's database when called, choosing what to read by
 * kind. Kind 0 reads surveys inside a transaction in two passes over one cursor: the first pass
 * creates an empty question list per survey id, the owner fills those lists, and the cursor is
 * rewound so the second pass can build each Survey and pair it with its list. Any other kind reads
 * question answers in a single pass with no transaction. The statement is released only when this
 * object is finalized.
 */
package Id.survey

import android.database.Cursor
import androidx.camera.core.impl.utils.executor.g_2
import collections.LongMap
import com.bumptech.glide.d_2
import converters.Converters
import database.SqlQuery
import model.QuestionAnswer
import model.Survey
import relations.SurveyWithQuestions
import state.SurveyStatus
import java.util.ArrayList
import java.util.concurrent.Callable

class QueryCallable(val owner: SurveyDao, val statement: SqlQuery, val kind: Int) : Callable<Any> {
    /**
     * Returns a list of SurveyWithQuestions for kind 0 and a list of QuestionAnswer for any other
     * kind.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val owner = owner
                // The transaction spans reading surveys and filling their questions; it is marked
                // successful only after the whole result is built and is always ended in finally.
                owner.database.beginTransaction()
                try {
                    val cursor: Cursor = d_2.F(owner.database, statement, true)
                    try {
                        // Column indexes are looked up by name once, before any row is read, and
                        // reused for every row.
                        val _cursorIndexOfChatMessageUuid = g_2.o(cursor, "chatMessageUuid")
                        val _cursorIndexOfId = g_2.o(cursor, "id")
                        val _cursorIndexOfShowId = g_2.o(cursor, "showId")
                        val _cursorIndexOfHasHeaderImage = g_2.o(cursor, "hasHeaderImage")
                        val _cursorIndexOfName = g_2.o(cursor, "name")
                        val _cursorIndexOfBody = g_2.o(cursor, "body")
                        val _cursorIndexOfSendButtonText = g_2.o(cursor, "sendButtonText")
                        val _cursorIndexOfCancelButtonText = g_2.o(cursor, "cancelButtonText")
                        val _cursorIndexOfEditButtonText = g_2.o(cursor, "editButtonText")
                        val _cursorIndexOfRecoverButtonText = g_2.o(cursor, "recoverButtonText")
                        val _cursorIndexOfThankYouMessage = g_2.o(cursor, "thankYouMessage")
                        val _cursorIndexOfShowSubmitButton = g_2.o(cursor, "showSubmitButton")
                        val _cursorIndexOfCanEdit = g_2.o(cursor, "canEdit")
                        val _cursorIndexOfStatus = g_2.o(cursor, "status")
                        val _cursorIndexOfSaveDate = g_2.o(cursor, "saveDate")
                        val _cursorIndexOfSendDate = g_2.o(cursor, "sendDate")
                        // Maps each survey id to the list that will hold its questions.
                        val questionsByChat = LongMap<ArrayList<Any?>>(null)
                        while (cursor.moveToNext()) {
                            val _tmpKey: Long = cursor.getLong(_cursorIndexOfId)
                            // Rows that repeat an id share one list, so a duplicate id does not
                            // reset questions already gathered.
                            if (!questionsByChat.containsKey(_tmpKey)) {
                                questionsByChat.put(_tmpKey, ArrayList<Any?>())
                            }
                        }
                        // The first loop left the cursor past the last row; rewinding to -1 makes
                        // the next moveToNext land on the first row again. Without it the second
                        // loop would build nothing.
                        cursor.moveToPosition(-1)
                        // Must run after every id has a list and before the second pass, which
                        // reads those lists.
                        owner.fillQuestions(questionsByChat)
                        // Result capacity is taken from the row count, so one SurveyWithQuestions
                        // is built per row.
                        val _result: MutableList<SurveyWithQuestions> = ArrayList(cursor.getCount())
                        while (cursor.moveToNext()) {
                            val _item_1: Survey
                            val _tmpChatMessageUuid: String?
                            if (cursor.isNull(_cursorIndexOfChatMessageUuid)) {
                                _tmpChatMessageUuid = null
                            } else {
                                _tmpChatMessageUuid = cursor.getString(_cursorIndexOfChatMessageUuid)
                            }
                            val _tmpId: Long = cursor.getLong(_cursorIndexOfId)
                            val _tmpShowId: Long = cursor.getLong(_cursorIndexOfShowId)
                            // Flags are stored as integers: any non-zero value is true, 0 is
                            // false.
                            val _tmpHasHeaderImage: Boolean = cursor.getInt(_cursorIndexOfHasHeaderImage) != 0
                            val _tmpName: String?
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName)
                            }
                            val _tmpBody: String?
                            if (cursor.isNull(_cursorIndexOfBody)) {
                                _tmpBody = null
                            } else {
                                _tmpBody = cursor.getString(_cursorIndexOfBody)
                            }
                            val _tmpSendButtonText: String?
                            if (cursor.isNull(_cursorIndexOfSendButtonText)) {
                                _tmpSendButtonText = null
                            } else {
                                _tmpSendButtonText = cursor.getString(_cursorIndexOfSendButtonText)
                            }
                            val _tmpCancelButtonText: String?
                            if (cursor.isNull(_cursorIndexOfCancelButtonText)) {
                                _tmpCancelButtonText = null
                            } else {
                                _tmpCancelButtonText = cursor.getString(_cursorIndexOfCancelButtonText)
                            }
                            val _tmpEditButtonText: String?
                            if (cursor.isNull(_cursorIndexOfEditButtonText)) {
                                _tmpEditButtonText = null
                            } else {
                                _tmpEditButtonText = cursor.getString(_cursorIndexOfEditButtonText)
                            }
                            val _tmpRecoverButtonText: String?
                            if (cursor.isNull(_cursorIndexOfRecoverButtonText)) {
                                _tmpRecoverButtonText = null
                            } else {
                                _tmpRecoverButtonText = cursor.getString(_cursorIndexOfRecoverButtonText)
                            }
                            val _tmpThankYouMessage: String?
                            if (cursor.isNull(_cursorIndexOfThankYouMessage)) {
                                _tmpThankYouMessage = null
                            } else {
                                _tmpThankYouMessage = cursor.getString(_cursorIndexOfThankYouMessage)
                            }
                            val _tmpShowSubmitButton: Boolean = cursor.getInt(_cursorIndexOfShowSubmitButton) != 0
                            val _tmpCanEdit: Boolean = cursor.getInt(_cursorIndexOfCanEdit) != 0
                            _item_1 = Survey(
                                _tmpChatMessageUuid,
                                _tmpId,
                                _tmpShowId,
                                _tmpHasHeaderImage,
                                _tmpName,
                                _tmpBody,
                                _tmpSendButtonText,
                                _tmpCancelButtonText,
                                _tmpEditButtonText,
                                _tmpRecoverButtonText,
                                _tmpThankYouMessage,
                                _tmpShowSubmitButton,
                                _tmpCanEdit
                            )
                            val _tmpStatus: String?
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null
                            } else {
                                _tmpStatus = cursor.getString(_cursorIndexOfStatus)
                            }
                            // The status column must be non-null and equal to a SurveyStatus
                            // constant name, otherwise valueOf or the !! assertion throws and the
                            // transaction ends without being marked successful.
                            _item_1.status = (if (_tmpStatus == null) null else SurveyStatus.valueOf(_tmpStatus))!!
                            val _tmpSaveDate: Long?
                            if (cursor.isNull(_cursorIndexOfSaveDate)) {
                                _tmpSaveDate = null
                            } else {
                                _tmpSaveDate = cursor.getLong(_cursorIndexOfSaveDate)
                            }
                            // Null timestamps pass through as null; conversion of non-null ones is
                            // left to Converters.fromTimestamp.
                            _item_1.saveDate = Converters.fromTimestamp(_tmpSaveDate)
                            val _tmpSendDate: Long?
                            if (cursor.isNull(_cursorIndexOfSendDate)) {
                                _tmpSendDate = null
                            } else {
                                _tmpSendDate = cursor.getLong(_cursorIndexOfSendDate)
                            }
                            _item_1.sendDate = Converters.fromTimestamp(_tmpSendDate)
                            // Every id seen here got a list in the first pass, so the lookup finds
                            // that list, filled or still empty.
                            val _tmpQuestionsCollection =
                                questionsByChat.get(cursor.getLong(_cursorIndexOfId)) as ArrayList<Any?>
                            val _item = SurveyWithQuestions()
                            _item.survey = _item_1
                            _item.questions = _tmpQuestionsCollection as List<relation.SurveyItem>
                            _result.add(_item)

                        }
                        // Marking success before return lets the finally block commit instead of
                        // roll back.
                        owner.database.setTransactionSuccessful()
                        return _result
                    } finally {
                        cursor.close()
                    }
                } finally {
                    owner.database.endTransaction()
                }
            } else -> {
                val result: Any
                // The answer query runs without a transaction, and the cursor is read in one pass.
                val cursor: Cursor = d_2.F(owner.database, statement, false)
                try {
                    val _cursorIndexOfId: Int = g_2.o(cursor, "id")
                    val _cursorIndexOfSurveyQuestionId: Int = g_2.o(cursor, "surveyQuestionId")
                    val _cursorIndexOfChatId: Int = g_2.o(cursor, "chatId")
                    val _cursorIndexOfValueInt: Int = g_2.o(cursor, "valueInt")
                    val _cursorIndexOfValueString: Int = g_2.o(cursor, "valueString")
                    val _result_1: MutableList<QuestionAnswer> =
                        ArrayList<QuestionAnswer>(cursor.getCount())
                    while (cursor.moveToNext()) {
                        val _tmpId_1: Long
                        _tmpId_1 = cursor.getLong(_cursorIndexOfId)
                        val _tmpSurveyQuestionId: Long
                        _tmpSurveyQuestionId = cursor.getLong(_cursorIndexOfSurveyQuestionId)
                        val _tmpChatId: Long
                        _tmpChatId = cursor.getLong(_cursorIndexOfChatId)
                        // valueInt and valueString are each nullable, so an answer may carry
                        // either, both or neither.
                        val _tmpValueInt: Int?
                        if (cursor.isNull(_cursorIndexOfValueInt)) {
                            _tmpValueInt = null
                        } else {
                            _tmpValueInt = cursor.getInt(_cursorIndexOfValueInt)
                        }
                        val _tmpValueString: String?
                        if (cursor.isNull(_cursorIndexOfValueString)) {
                            _tmpValueString = null
                        } else {
                            _tmpValueString = cursor.getString(_cursorIndexOfValueString)
                        }
                        _result_1.add(
                            QuestionAnswer(
                                _tmpId_1,
                                _tmpSurveyQuestionId,
                                _tmpChatId,
                                _tmpValueInt,
                                _tmpValueString
                            )
                        )
                    }
                    result = _result_1
                } finally {
                    // The cursor is closed even if reading a row throws.
                    cursor.close()
                }
                return result
            }
        }
    }

    /**
     * Releases the statement when this object is finalized; until then call can be run again with
     * the same statement.
     */
    fun finalize() {
        statement.release()
    }
}
