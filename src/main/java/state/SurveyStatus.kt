package state

/** The name this package gives a survey's state; the same enum as [app.chat.types.SurveyStatus]. */
typealias SurveyStatus = app.chat.types.SurveyStatus
