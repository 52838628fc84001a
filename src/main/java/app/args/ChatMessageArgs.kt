package app.args

import app.chat.holder.SurveyMessageViewHolder
import app.chat.model.ChatMessage
import app.chat.survey.SurveyFull

/**
 * What a survey row hands to the message detail sheet it opens: the survey, the row, its message
 * and its position, so that an option picked in the sheet reaches the row's survey. The row sets
 * all of them before it hands the arguments over.
 */
class ChatMessageArgs {
    lateinit var survey: SurveyFull
    lateinit var holder: SurveyMessageViewHolder
    lateinit var message: ChatMessage
    var position: Int = 0

    /** The row's message. */
    val chatMessage: ChatMessage get() = message
}
