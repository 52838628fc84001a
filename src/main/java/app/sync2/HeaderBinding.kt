package app.sync2

import Id.survey.SurveyDao
import com.garnoro.close.api.facade.SurveyApiFacade

/**
 * The chat's surveys: the stored ones with their questions and options ([surveyDao]) and the chat
 * API's survey endpoints ([surveyApiFacade]).
 */
class HeaderBinding(val surveyDao: SurveyDao, val surveyApiFacade: SurveyApiFacade) {

    /** Stores [survey] with its questions and options: inserted when new, else replaced. Blocks. */
    fun save(survey: relation.SurveyFull) {
        if (surveyDao.getSurveyFullByChatMessageUuid(survey.survey.chatMessageUuid) == null) surveyDao.insertSurveyFull(survey)
        else surveyDao.upsertSurveyFull(survey)
    }

    /** The survey that the message [chatMessageUuid] carries, as its row shows it; null when none is stored. Blocks. */
    fun findFor(chatMessageUuid: String): app.chat.survey.SurveyFull? =
        surveyDao.getSurveyFullByChatMessageUuid(chatMessageUuid)?.let { app.chat.survey.SurveyFull(it.survey, it.questions) }
}
