package model

/**
 * What a queued chat job does when the queue runs it; stored by name in the queue_item table.
 */
enum class MessageAction {
    /** Sends a chat message that carries a photo. */
    ADD_CHAT_MESSAGE_WITH_PHOTO,

    /** Sends a chat message of text. */
    ADD_CHAT_MESSAGE,

    /** Sends the answers given to the survey of a chat message. */
    ADD_SURVEY_ANSWERS,
}
