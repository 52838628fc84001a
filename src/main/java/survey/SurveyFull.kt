package survey

/**
 * The name this package gives a survey with its questions; the same as [app.chat.survey.SurveyFull].
 */
typealias SurveyFull = app.chat.survey.SurveyFull
