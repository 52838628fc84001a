package app.sync2

/**
 * The name under which the chat services reach the event type service.
 */
typealias SurveyFullUpserter = sync.SurveyFullUpserter
