package sync

import Id.survey.EventTypeTranslationDao

/**
 * The chat module's event type service: the translations of event types kept in the chat database.
 */
class SurveyFullUpserter(val eventTypeTranslationDao: EventTypeTranslationDao)
