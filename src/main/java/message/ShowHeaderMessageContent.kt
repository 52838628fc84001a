package message

import app.model.Show
import content.MessageContent
import content.MessageImage

/** The show header of the chat's info feed: the [show] and its picture ([bitmap]). */
class ShowHeaderMessageContent(val show: Show?, val bitmap: MessageImage?) : MessageContent()
