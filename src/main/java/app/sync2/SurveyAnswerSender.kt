package app.sync2

import entity.SurveyAnswer

/** Sends the stored answers to a chat message's survey to the chat API. */
class SurveyAnswerSender(private val surveys: HeaderBinding) {

    /** Sends the answers stored in chat [chatId] to the questions of the survey that message [chatMessageUuid] carries. Blocks. */
    fun sendSurveyAnswers(chatMessageUuid: String, chatId: Long, onSuccess: () -> Any, onFailure: () -> Any) {
        val survey = surveys.surveyDao.getSurveyFullByChatMessageUuid(chatMessageUuid) ?: run { onFailure(); return }
        val questionIds = survey.questions.map { it.question.id }.toSet()
        val answers = surveys.surveyDao.__db.query("SELECT * FROM survey_answer WHERE chatId = ? ORDER BY id", arrayOf<Any?>(chatId)).use { c ->
            val list = ArrayList<SurveyAnswer>()
            while (c.moveToNext()) {
                val questionId = c.getLong(c.getColumnIndexOrThrow("surveyQuestionId"))
                if (questionId !in questionIds) continue
                val valueInt = c.getColumnIndexOrThrow("valueInt").let { if (c.isNull(it)) null else c.getInt(it) }
                val valueString = c.getColumnIndexOrThrow("valueString").let { if (c.isNull(it)) null else c.getString(it) }
                list.add(SurveyAnswer(c.getLong(c.getColumnIndexOrThrow("id")), questionId, chatId, valueInt, valueString))
            }
            list
        }
        surveys.surveyApiFacade.sendSurveyAnswers(answers, { onSuccess() }) { onFailure() }
    }
}
