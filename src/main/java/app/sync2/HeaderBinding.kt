package app.sync2

import Id.survey.SurveyDao
import com.garnoro.close.api.facade.SurveyApiFacade

/**
 * The chat's surveys: the stored ones with their questions and options ([surveyDao]) and the chat
 * API's survey endpoints ([surveyApiFacade]).
 */
class HeaderBinding(val surveyDao: SurveyDao, val surveyApiFacade: SurveyApiFacade)
