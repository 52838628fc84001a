package app.chat

import app.chat.holder.SurveyMessageViewHolder
import app.chat.model.ChatMessage
import app.chat.survey.SurveyFull

/**
 * Where the message detail sheet sends a survey that was submitted in it: the survey row [holder]
 * that opened the sheet, with the row's [chatMessage] and [survey]. [kind] is the role the row
 * gave it (6: submit from the detail sheet).
 */
class SurveyResultCallback(
    val holder: SurveyMessageViewHolder,
    val chatMessage: ChatMessage,
    val survey: SurveyFull,
    val kind: Int,
)
