package app.analytics2

import app.chat.model.ChatMessage
import java.util.Date

/**
 * When the message was sent, as the analytics events report it; a message without a sent time
 * counts as sent when the app last stored it, or now when it was never stored.
 */
val ChatMessage.date: Date
    get() = messageTime ?: updatedAt ?: Date()
