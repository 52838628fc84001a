package com.garnoro.close.model.transfer

/**
 * Looks up the translation of an event type: the event type together with the language.
 */
data class EventTypeTranslationKey(
    val eventType: String?,
    val lang: String?,
)
