/*
 * Loads and stores surveys kept in three tables (survey, survey_question and
 * survey_question_option) and assembles them into SurveyFull objects, each holding one SurveyInfo
 * and a list of SurveyItem that pair a question with its options. Reads go top-down: survey rows
 * are keyed by id, fillQuestions fills prebuilt lists for a set of survey ids and in turn calls
 * fillOptions for the question ids it found. Writes go through the adapter fields, and
 * replaceSurveyFull matches incoming questions by id and options by uuid against stored rows. Each
 * single-step write and read is bracketed by __db.b, then __db.c, with __db.p after the work
 * succeeds and __db.l in a finally block.
 */
package Id.survey

import android.database.Cursor
import androidx.camera.core.impl.utils.executor.g_2
import chat.ChatStateConverters
import com.bumptech.glide.d_2
import com.bumptech.glide.RelationFetch as e_2
import com.bumptech.glide.f_2
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import converter.Converters
import entity.SurveyInfo
import entity.SurveyOption
import entity.SurveyQuestion
import relation.SurveyFull
import relation.SurveyItem
import state.SurveyStatus
import java.util.concurrent.Callable

/**
 * All adapters and queries share the one database instance passed in here, which is kept as __db
 * and typed as CloseDatabase.
 */
class SurveyDao(
    db: CloseDatabase_Impl,
) {
    val __chatStateConverters: ChatStateConverters = ChatStateConverters(13)

    val __db: CloseDatabase

    /**
     * Used by insertSurveyFull through p; unlike most adapters it is built with this DAO as well
     * as the database.
     */
    val __insertionAdapterOfSurveyInfo: DaoEntityInsertionAdapter

    /**
     * Used by saveQuestion through p, which both insertSurveyFull and replaceSurveyFull reach for
     * questions not already stored.
     */
    val __insertionAdapterOfSurveyQuestion: EntityInsertAdapter

    /**
     * Used by saveOption through p, for every option that has no stored row with the same uuid.
     */
    val __insertionAdapterOfSurveyOption: EntityInsertAdapter

    val __insertionAdapter: EntityInsertAdapter

    val __deletionAdapterOfSurveyInfo: EntityDeleteOrUpdateAdapter

    /**
     * Used only by insertQuestion, whose n receives the question.
     */
    val __deletionAdapterOfSurveyQuestion: EntityDeleteOrUpdateAdapter

    /**
     * Receives through n each stored option left unmatched after replaceSurveyFull has walked a
     * question's incoming options.
     */
    val __deletionAdapterOfSurveyOption: EntityDeleteOrUpdateAdapter

    /**
     * Used by replaceSurveyFull through n for the survey row; like the SurveyInfo insertion
     * adapter it also receives this DAO.
     */
    val __updateAdapterOfSurveyInfo: DaoEntityUpdateAdapter

    /**
     * Used by replaceSurveyFull through n for questions whose id is already stored for the survey.
     */
    val __updateAdapterOfSurveyQuestion: EntityDeleteOrUpdateAdapter

    /**
     * Used by replaceSurveyFull through n for options whose uuid matches a stored option of the
     * same question.
     */
    val __updateAdapterOfSurveyOption: EntityDeleteOrUpdateAdapter

    val __preparedStmtOfUpdateSurveyStatus: UpdateStatement

    /**
     * Every adapter receives the same db, so reads and writes in this class all use the instance
     * that is kept in __db.
     */
    init {
        __db = db
        __insertionAdapterOfSurveyInfo = DaoEntityInsertionAdapter(this, db, 10)
        __insertionAdapterOfSurveyQuestion = EntityInsertAdapter(db, 6)
        __insertionAdapterOfSurveyOption = EntityInsertAdapter(db, 7)
        __insertionAdapter = EntityInsertAdapter(db, 8)
        __deletionAdapterOfSurveyInfo = EntityDeleteOrUpdateAdapter(db, 26)
        __deletionAdapterOfSurveyQuestion = EntityDeleteOrUpdateAdapter(db, 27)
        __deletionAdapterOfSurveyOption = EntityDeleteOrUpdateAdapter(db, 29)
        SharedStatement(db, 2)
        __updateAdapterOfSurveyInfo = DaoEntityUpdateAdapter(this, db, 9)
        __updateAdapterOfSurveyQuestion = EntityDeleteOrUpdateAdapter(db, 17)
        __updateAdapterOfSurveyOption = EntityDeleteOrUpdateAdapter(db, 19)
        EntityDeleteOrUpdateAdapter(db, 23)
        __preparedStmtOfUpdateSurveyStatus = UpdateStatement(db, 1)
    }

    /**
     * Returns a deferred result instead of reading at once. The tables array names all three
     * tables the survey graph is read from, and QueryCallable receives this DAO and the bound
     * statement.
     */
    fun getSurveysByChatMessageUuids(chatMessageUuids: List<String?>): J2.A_2<List<SurveyFull>> {
        // The IN list is sized from the input: f_2.f is given the list size and the builder before
        // the closing parenthesis is appended, and J2.h_2.a receives that same size.
        val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM survey WHERE chatMessageUuid in (")
        val _inputSize: Int = chatMessageUuids.size
        f_2.f(_inputSize, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        val _statement: J2.y_2 = J2.h_2.a(_inputSize, _sql)
        // Argument indexes start at 1 and advance once per element, so a list of three uuids binds
        // indexes 1, 2 and 3. A null element is bound with O and a non-null one with n, so the
        // binding order matches the list order.
        var _argIndex: Int = 1
        for (_item: String? in chatMessageUuids) {
            if (_item == null) {
                _statement.O(_argIndex)
            } else {
                _statement.n(_argIndex, _item)
            }
            _argIndex++
        }
        @Suppress("UNCHECKED_CAST")
        return __db.e.b(arrayOf("survey_question_option", "survey_question", "survey"), true, QueryCallable(this, _statement, 0)) as J2.A_2<List<SurveyFull>>
    }

    /**
     * Reads in two passes over one cursor. The first pass collects survey ids so that
     * fillQuestions can load every question list in a single batch. The second pass builds a
     * result only from the first row, so if two surveys share the uuid, both ids get their
     * questions loaded but only one survey is returned. When no row matches, the method returns
     * null.
     */
    fun getSurveyFullByChatMessageUuid(chatMessageUuid: String?): SurveyFull? {
        val _statement: J2.y_2 = J2.h_2.a(1, "SELECT * FROM survey WHERE chatMessageUuid = ?")
        if (chatMessageUuid == null) {
            _statement.O(1)
        } else {
            _statement.n(1, chatMessageUuid)
        }
        // The bracket order b, c, then p only after the result is built and l in the outer finally
        // matches every other single-step operation in this class. The return value passes through
        // the p call before leaving.
        __db.b()
        __db.c()
        try {
            val _cursor: Cursor = d_2.F(__db, _statement, true)
            try {
                val _cursorIndexOfChatMessageUuid: Int = g_2.o(_cursor, "chatMessageUuid")
                val _cursorIndexOfId: Int = g_2.o(_cursor, "id")
                val _cursorIndexOfShowId: Int = g_2.o(_cursor, "showId")
                val _cursorIndexOfHasHeaderImage: Int = g_2.o(_cursor, "hasHeaderImage")
                val _cursorIndexOfName: Int = g_2.o(_cursor, "name")
                val _cursorIndexOfBody: Int = g_2.o(_cursor, "body")
                val _cursorIndexOfSendButtonText: Int = g_2.o(_cursor, "sendButtonText")
                val _cursorIndexOfCancelButtonText: Int = g_2.o(_cursor, "cancelButtonText")
                val _cursorIndexOfEditButtonText: Int = g_2.o(_cursor, "editButtonText")
                val _cursorIndexOfRecoverButtonText: Int = g_2.o(_cursor, "recoverButtonText")
                val _cursorIndexOfThankYouMessage: Int = g_2.o(_cursor, "thankYouMessage")
                val _cursorIndexOfShowSubmitButton: Int = g_2.o(_cursor, "showSubmitButton")
                val _cursorIndexOfCanEdit: Int = g_2.o(_cursor, "canEdit")
                val _cursorIndexOfStatus: Int = g_2.o(_cursor, "status")
                val _cursorIndexOfSaveDate: Int = g_2.o(_cursor, "saveDate")
                val _cursorIndexOfSendDate: Int = g_2.o(_cursor, "sendDate")
                // Each distinct survey id gets one empty list, and a duplicate id keeps its first
                // list because l is only called when d reports the key absent.
                val _tmpQuestions: e0.n_2<ArrayList<SurveyItem>> = e0.n_2<ArrayList<SurveyItem>>()
                while (_cursor.moveToNext()) {
                    val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
                    if (!_tmpQuestions.d(_tmpKey)) {
                        _tmpQuestions.l(_tmpKey, ArrayList())
                    }
                }
                // Rewinds the cursor after the key-collecting pass. fillQuestions runs before any
                // SurveyInfo is built, so the lists are already filled when they are attached.
                _cursor.moveToPosition(-1)
                fillQuestions(_tmpQuestions)
                val _result: SurveyFull?
                if (_cursor.moveToFirst()) {
                    // Integer flag columns map to true for any nonzero value, so 0 gives false and
                    // 1 or 2 give true. Text columns keep SQL NULL as Kotlin null.
                    val _tmpSurvey = SurveyInfo(
                        if (_cursor.isNull(_cursorIndexOfChatMessageUuid)) null else _cursor.getString(_cursorIndexOfChatMessageUuid),
                        _cursor.getLong(_cursorIndexOfId),
                        _cursor.getLong(_cursorIndexOfShowId),
                        _cursor.getInt(_cursorIndexOfHasHeaderImage) != 0,
                        if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName),
                        if (_cursor.isNull(_cursorIndexOfBody)) null else _cursor.getString(_cursorIndexOfBody),
                        if (_cursor.isNull(_cursorIndexOfSendButtonText)) null else _cursor.getString(_cursorIndexOfSendButtonText),
                        if (_cursor.isNull(_cursorIndexOfCancelButtonText)) null else _cursor.getString(_cursorIndexOfCancelButtonText),
                        if (_cursor.isNull(_cursorIndexOfEditButtonText)) null else _cursor.getString(_cursorIndexOfEditButtonText),
                        if (_cursor.isNull(_cursorIndexOfRecoverButtonText)) null else _cursor.getString(_cursorIndexOfRecoverButtonText),
                        if (_cursor.isNull(_cursorIndexOfThankYouMessage)) null else _cursor.getString(_cursorIndexOfThankYouMessage),
                        _cursor.getInt(_cursorIndexOfShowSubmitButton) != 0,
                        _cursor.getInt(_cursorIndexOfCanEdit) != 0,
                    )
                    val _tmpStatus: String? = if (_cursor.isNull(_cursorIndexOfStatus)) null else _cursor.getString(_cursorIndexOfStatus)
                    // A NULL status makes the following !! throw NullPointerException, and text
                    // that names no SurveyStatus constant makes valueOf throw
                    // IllegalArgumentException. Either one skips p and still closes the cursor,
                    // releases the statement and calls l.
                    val _tmpEnumValueOf: SurveyStatus? = if (_tmpStatus != null) SurveyStatus.valueOf(_tmpStatus) else null
                    _tmpSurvey.status = _tmpEnumValueOf!!
                    // Null timestamps are passed to Converters.fromTimestamp as null rather than
                    // read with getLong, which would return 0 for a NULL column.
                    _tmpSurvey.saveDate = Converters.fromTimestamp(if (_cursor.isNull(_cursorIndexOfSaveDate)) null else _cursor.getLong(_cursorIndexOfSaveDate))
                    _tmpSurvey.sendDate = Converters.fromTimestamp(if (_cursor.isNull(_cursorIndexOfSendDate)) null else _cursor.getLong(_cursorIndexOfSendDate))
                    // The !! relies on the first pass having made a list for every row's id,
                    // including the first row's.
                    val _tmpQuestionList: ArrayList<SurveyItem> = _tmpQuestions.e(_cursor.getLong(_cursorIndexOfId))!!
                    _result = SurveyFull()
                    _result.survey = _tmpSurvey
                    _result.questions = _tmpQuestionList
                } else {
                    _result = null
                }
                __db.p()
                return _result
            } finally {
                // The cursor is closed and the statement released before the outer finally calls
                // __db.l.
                _cursor.close()
                _statement.g()
            }
        } finally {
            __db.l()
        }
    }

    /** The database, under the name the first-commit survey query reads it. */
    val database: CloseDatabase get() = __db

    /** [fillQuestions] for the question lists of the first-commit survey query. */
    @JvmName("fillQuestionLists")
    @Suppress("UNCHECKED_CAST")
    fun fillQuestions(questionsBySurveyId: collections.LongMap<ArrayList<Any?>>) =
        fillQuestions(questionsBySurveyId as e0.n_2<ArrayList<SurveyItem>>)

    /**
     * Fills the lists in place, keyed by survey id, with that survey's questions and their
     * options. It has no b, c, p or l calls of its own; in the shown code it runs inside
     * getSurveyFullByChatMessageUuid's bracket. An empty map returns before any query is built.
     */
    fun fillQuestions(itemsBySurveyId: e0.n_2<ArrayList<SurveyItem>>) {
        if (itemsBySurveyId.j()) {
            return
        }
        // Large key sets are fetched recursively in smaller batches.
        if (itemsBySurveyId.n() > 999) {
            // Above 999 keys, this call sends no query of its own: it hands the map to e_2.w,
            // whose callback re-enters fillQuestions with each smaller map it produces.
            e_2.w(itemsBySurveyId) { _tmpMap ->
                fillQuestions(_tmpMap)
            }
            return
        }
        // The select list fixes the column positions read below: 0 id, 1 surveyId, 2 name, 3
        // description, 4 questionType, 5 minimumValue, 6 maximumValue, 7 maximumLength, 8 valueInt
        // and 9 valueString.
        val _stringBuilder: StringBuilder = StringBuilder("SELECT `id`,`surveyId`,`name`,`description`,`questionType`,`minimumValue`,`maximumValue`,`maximumLength`,`valueInt`,`valueString` FROM `survey_question` WHERE `surveyId` IN (")
        val _inputSize: Int = itemsBySurveyId.n()
        f_2.f(_inputSize, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        val _stmt: J2.y_2 = J2.h_2.a(_inputSize, _sql)
        var _argIndex: Int = 1
        var _i = 0
        // The keys are bound in index order from k(0) to k(n minus 1), at argument positions 1 to
        // n.
        while (_i < itemsBySurveyId.n()) {
            _stmt.y(_argIndex, itemsBySurveyId.k(_i))
            _argIndex++
            _i++
        }
        val _cursor: Cursor = d_2.F(__db, _stmt, true)
        try {
            val _cursorIndex: Int = g_2.n(_cursor, "surveyId")
            // If the surveyId column cannot be found, the method returns with every list left as
            // it was. The finally block still closes the cursor.
            if (_cursorIndex == -1) {
                return
            }
            val _tmpMap: e0.n_2<ArrayList<SurveyOption>> = e0.n_2<ArrayList<SurveyOption>>()
            while (_cursor.moveToNext()) {
                // Column 0 is the question id, so the options map is keyed by question id, and
                // fillOptions fills it before any SurveyItem is built.
                val _tmpKey: Long = _cursor.getLong(0)
                if (!_tmpMap.d(_tmpKey)) {
                    _tmpMap.l(_tmpKey, ArrayList())
                }
            }
            _cursor.moveToPosition(-1)
            fillOptions(_tmpMap)
            while (_cursor.moveToNext()) {
                // Rows whose surveyId is not a key in the map yield null and are skipped, so only
                // the requested surveys' lists grow.
                val _tmpRelation: ArrayList<SurveyItem>? = itemsBySurveyId.e(_cursor.getLong(_cursorIndex))
                if (_tmpRelation != null) {
                    val _tmpSurveyQuestion = SurveyQuestion(
                        _cursor.getLong(0),
                        _cursor.getLong(1),
                        if (_cursor.isNull(2)) null else _cursor.getString(2),
                        if (_cursor.isNull(3)) null else _cursor.getString(3),
                        if (_cursor.isNull(4)) null else _cursor.getString(4),
                        _cursor.getInt(5),
                        _cursor.getInt(6),
                        _cursor.getInt(7),
                        if (_cursor.isNull(8)) null else _cursor.getInt(8),
                        if (_cursor.isNull(9)) null else _cursor.getString(9),
                    )
                    // The !! is backed by the first pass, which made a list for each row's id.
                    val _tmpOptions: ArrayList<SurveyOption> = _tmpMap.e(_cursor.getLong(0))!!
                    val _item = SurveyItem()
                    _item.question = _tmpSurveyQuestion
                    _item.options = _tmpOptions
                    _tmpRelation.add(_item)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Passes the question to the question deletion adapter's n inside one bracket.
     * replaceSurveyFull calls it for stored questions that are not in the incoming survey.
     */
    fun insertQuestion(question: SurveyQuestion) {
        __db.b()
        __db.c()
        try {
            __deletionAdapterOfSurveyQuestion.n(question)
            __db.p()
        } finally {
            __db.l()
        }
    }

    /**
     * The survey row is written in its own bracket, and each question and option is then written
     * in a separate bracket through saveQuestion and saveOption. If a save throws partway through,
     * the loop stops, but brackets that already ran have completed.
     */
    fun insertSurveyFull(surveyFull: SurveyFull) {
        val _survey: SurveyInfo = surveyFull.survey
        __db.b()
        __db.c()
        try {
            __insertionAdapterOfSurveyInfo.p(_survey)
            __db.p()
        } finally {
            __db.l()
        }
        for (surveyItem: SurveyItem in surveyFull.questions) {
            saveQuestion(surveyItem.question)
            for (option: SurveyOption in surveyItem.options) {
                saveOption(option)
            }
        }
    }

    /**
     * Calls c, runs replaceSurveyFull, then p, with l in finally, so every bracket opened inside
     * replaceSurveyFull sits between this c and this l. No b call precedes the c here.
     */
    fun upsertSurveyFull(surveyFull: SurveyFull) {
        __db.c()
        try {
            replaceSurveyFull(surveyFull)
            __db.p()
        } finally {
            __db.l()
        }
    }

    /**
     * Fills the option lists in place, keyed by question id. An empty map returns immediately, and
     * more than 999 keys are handed to e_2.w, whose callback re-enters fillOptions. The select
     * list fixes the column positions: 0 uuid, 1 surveyQuestionId, 2 value, 3 name and 4
     * sortOrder.
     */
    fun fillOptions(optionsByQuestionId: e0.n_2<ArrayList<SurveyOption>>) {
        if (optionsByQuestionId.j()) {
            return
        }
        // Large key sets are fetched recursively in smaller batches.
        if (optionsByQuestionId.n() > 999) {
            e_2.w(optionsByQuestionId) { _tmpMap ->
                fillOptions(_tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder("SELECT `uuid`,`surveyQuestionId`,`value`,`name`,`sortOrder` FROM `survey_question_option` WHERE `surveyQuestionId` IN (")
        val _inputSize: Int = optionsByQuestionId.n()
        f_2.f(_inputSize, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        val _stmt: J2.y_2 = J2.h_2.a(_inputSize, _sql)
        var _argIndex: Int = 1
        var _i = 0
        while (_i < optionsByQuestionId.n()) {
            _stmt.y(_argIndex, optionsByQuestionId.k(_i))
            _argIndex++
            _i++
        }
        // The flag passed to d_2.F is false here, while the survey and question reads pass true.
        val _cursor: Cursor = d_2.F(__db, _stmt, false)
        try {
            val _cursorIndex: Int = g_2.n(_cursor, "surveyQuestionId")
            // A missing surveyQuestionId column leaves all lists unchanged. Rows for question ids
            // not in the map are skipped.
            if (_cursorIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpRelation: ArrayList<SurveyOption>? = optionsByQuestionId.e(_cursor.getLong(_cursorIndex))
                if (_tmpRelation != null) {
                    val _item = SurveyOption(
                        if (_cursor.isNull(0)) null else _cursor.getString(0),
                        _cursor.getLong(1),
                        if (_cursor.isNull(2)) null else _cursor.getString(2),
                        if (_cursor.isNull(3)) null else _cursor.getString(3),
                        _cursor.getInt(4),
                    )
                    _tmpRelation.add(_item)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Inserts one question row through the insertion adapter's p within its own bracket. It is
     * used for questions that have no stored row.
     */
    fun saveQuestion(question: SurveyQuestion) {
        __db.b()
        __db.c()
        try {
            __insertionAdapterOfSurveyQuestion.p(question)
            __db.p()
        } finally {
            __db.l()
        }
    }

    /**
     * Inserts one option row through the insertion adapter's p within its own bracket. It is used
     * for options whose uuid is not already stored.
     */
    fun saveOption(option: SurveyOption) {
        __db.b()
        __db.c()
        try {
            __insertionAdapterOfSurveyOption.p(option)
            __db.p()
        } finally {
            __db.l()
        }
    }

    /**
     * Updates the survey row first, then loads its stored questions. Incoming questions are
     * matched to stored ones by id and incoming options by uuid. Matches are updated, new rows are
     * saved, and leftovers are passed on. For example, with stored questions 1, 2 and 3 and
     * incoming questions 2 and 4, question 2 is updated, question 4 and its options are saved, and
     * questions 1 and 3 go to insertQuestion.
     */
    fun replaceSurveyFull(surveyFull: SurveyFull) {
        val _survey: SurveyInfo = surveyFull.survey
        __db.b()
        __db.c()
        try {
            __updateAdapterOfSurveyInfo.n(_survey)
            __db.p()
        } finally {
            __db.l()
        }
        val _surveyId: Long = surveyFull.survey.id
        // This reads the stored questions by this survey's id, which was taken after the update of
        // the survey row had already finished in its own bracket.
        val _statement: J2.y_2 = J2.h_2.a(1, "SELECT * FROM survey_question WHERE surveyId = ?")
        _statement.y(1, _surveyId)
        __db.b()
        __db.c()
        val _existingQuestions: ArrayList<SurveyItem> = try {
            val _cursor: Cursor = d_2.F(__db, _statement, true)
            try {
                val _cursorIndexOfId: Int = g_2.o(_cursor, "id")
                val _cursorIndexOfSurveyId: Int = g_2.o(_cursor, "surveyId")
                val _cursorIndexOfName: Int = g_2.o(_cursor, "name")
                val _cursorIndexOfDescription: Int = g_2.o(_cursor, "description")
                val _cursorIndexOfQuestionType: Int = g_2.o(_cursor, "questionType")
                val _cursorIndexOfMinimumValue: Int = g_2.o(_cursor, "minimumValue")
                val _cursorIndexOfMaximumValue: Int = g_2.o(_cursor, "maximumValue")
                val _cursorIndexOfMaximumLength: Int = g_2.o(_cursor, "maximumLength")
                val _cursorIndexOfValueInt: Int = g_2.o(_cursor, "valueInt")
                val _cursorIndexOfValueString: Int = g_2.o(_cursor, "valueString")
                val _tmpOptions: e0.n_2<ArrayList<SurveyOption>> = e0.n_2<ArrayList<SurveyOption>>()
                // The stored question ids are collected first so that fillOptions can load their
                // options in one batch before the rows are built.
                while (_cursor.moveToNext()) {
                    val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
                    if (!_tmpOptions.d(_tmpKey)) {
                        _tmpOptions.l(_tmpKey, ArrayList())
                    }
                }
                _cursor.moveToPosition(-1)
                fillOptions(_tmpOptions)
                val _result: ArrayList<SurveyItem> = ArrayList(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _tmpSurveyQuestion = SurveyQuestion(
                        _cursor.getLong(_cursorIndexOfId),
                        _cursor.getLong(_cursorIndexOfSurveyId),
                        if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName),
                        if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription),
                        if (_cursor.isNull(_cursorIndexOfQuestionType)) null else _cursor.getString(_cursorIndexOfQuestionType),
                        _cursor.getInt(_cursorIndexOfMinimumValue),
                        _cursor.getInt(_cursorIndexOfMaximumValue),
                        _cursor.getInt(_cursorIndexOfMaximumLength),
                        if (_cursor.isNull(_cursorIndexOfValueInt)) null else _cursor.getInt(_cursorIndexOfValueInt),
                        if (_cursor.isNull(_cursorIndexOfValueString)) null else _cursor.getString(_cursorIndexOfValueString),
                    )
                    // The !! holds because the first pass made a list for every row's id.
                    val _tmpOptionList: ArrayList<SurveyOption> = _tmpOptions.e(_cursor.getLong(_cursorIndexOfId))!!
                    val _item = SurveyItem()
                    _item.question = _tmpSurveyQuestion
                    _item.options = _tmpOptionList
                    _result.add(_item)
                }
                __db.p()
                _result
            } finally {
                _cursor.close()
                _statement.g()
            }
        } finally {
            __db.l()
        }
        // Questions still left in this map after the loop no longer exist in the new survey.
        val _existingById: MutableMap<Long, SurveyItem> = _existingQuestions.associateBy { it.question.id }.toMutableMap()
        for (surveyItem: SurveyItem in surveyFull.questions) {
            val _question: SurveyQuestion = surveyItem.question
            val _questionId: Long = _question.id
            // A stored question gets the update adapter, and its options are then reconciled
            // against the rows stored for that question id.
            if (_existingById.containsKey(_questionId)) {
                __db.b()
                __db.c()
                try {
                    __updateAdapterOfSurveyQuestion.n(_question)
                    __db.p()
                } finally {
                    __db.l()
                }
                val _optionQuestion: SurveyQuestion = surveyItem.question
                // These stored options are read directly for this one question rather than through
                // fillOptions.
                val _optionStatement: J2.y_2 = J2.h_2.a(1, "SELECT * FROM survey_question_option WHERE surveyQuestionId = ?")
                _optionStatement.y(1, _optionQuestion.id)
                __db.b()
                __db.c()
                val _existingOptions: ArrayList<SurveyOption> = try {
                    val _cursor: Cursor = d_2.F(__db, _optionStatement, false)
                    try {
                        val _cursorIndexOfUuid: Int = g_2.o(_cursor, "uuid")
                        val _cursorIndexOfSurveyQuestionId: Int = g_2.o(_cursor, "surveyQuestionId")
                        val _cursorIndexOfValue: Int = g_2.o(_cursor, "value")
                        val _cursorIndexOfName: Int = g_2.o(_cursor, "name")
                        val _cursorIndexOfSortOrder: Int = g_2.o(_cursor, "sortOrder")
                        val _result: ArrayList<SurveyOption> = ArrayList(_cursor.count)
                        while (_cursor.moveToNext()) {
                            _result.add(
                                SurveyOption(
                                    if (_cursor.isNull(_cursorIndexOfUuid)) null else _cursor.getString(_cursorIndexOfUuid),
                                    _cursor.getLong(_cursorIndexOfSurveyQuestionId),
                                    if (_cursor.isNull(_cursorIndexOfValue)) null else _cursor.getString(_cursorIndexOfValue),
                                    if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName),
                                    _cursor.getInt(_cursorIndexOfSortOrder),
                                ),
                            )
                        }
                        __db.p()
                        _result
                    } finally {
                        _cursor.close()
                        _optionStatement.g()
                    }
                } finally {
                    __db.l()
                }
                // Options are keyed by uuid, nullable keys included, so several stored options
                // with a null uuid collapse into one map entry, and an incoming option with a null
                // uuid matches it.
                val _existingOptionsByUuid: MutableMap<String?, SurveyOption> = _existingOptions.associateBy { it.uuid }.toMutableMap()
                for (option: SurveyOption in surveyItem.options) {
                    // A matched uuid is updated and removed from the map, and an unmatched one is
                    // saved as new. For example, with stored uuids a and b and incoming b and c, b
                    // is updated, c is saved, and a is left for the deletion adapter.
                    if (_existingOptionsByUuid.containsKey(option.uuid)) {
                        __db.b()
                        __db.c()
                        try {
                            __updateAdapterOfSurveyOption.n(option)
                            __db.p()
                        } finally {
                            __db.l()
                        }
                        _existingOptionsByUuid.remove(option.uuid)
                        continue
                    }
                    saveOption(option)
                }
                if (_existingOptionsByUuid.isNotEmpty()) {
                    for (option: SurveyOption in _existingOptionsByUuid.values) {
                        __db.b()
                        __db.c()
                        try {
                            __deletionAdapterOfSurveyOption.n(option)
                            __db.p()
                        } finally {
                            __db.l()
                        }
                    }
                }
                // Removing the id marks this stored question as handled, so it is not passed to
                // insertQuestion at the end.
                _existingById.remove(_questionId)
                continue
            }
            // A question id with no stored row is saved together with all of its options, and no
            // stored-option lookup is made.
            saveQuestion(surveyItem.question)
            for (option: SurveyOption in surveyItem.options) {
                saveOption(option)
            }
        }
        // Only stored questions whose ids were never seen among the incoming questions remain
        // here. Each one goes through insertQuestion in its own bracket.
        if (_existingById.isNotEmpty()) {
            for (surveyItem: SurveyItem in _existingById.values) {
                insertQuestion(surveyItem.question)
            }
        }
    }
}
