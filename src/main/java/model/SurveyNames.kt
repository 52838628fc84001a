package model

/** The names the first-commit survey query gives a stored survey and an answer to one of its questions. */
typealias Survey = entity.SurveyInfo
typealias QuestionAnswer = entity.SurveyAnswer
