package content

import app.chat.model.ChatMessage

/**
 * A row that shows several picture messages sent together as one: [chatMessage] is the first of
 * them, and [images] all of them in order, each with its own picture.
 */
class ImageGroupContent(
    chatMessage: ChatMessage,
    val images: List<ChatMessageContent>,
) : ChatMessageContent(chatMessage)
