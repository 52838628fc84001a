package app.chat.holder

import android.text.Editable
import android.text.TextWatcher
import app.chat.survey.SurveyFull
import content.ChatMessageContent
import entity.SurveyQuestion

/**
 * The text field of a survey row's text question: what is typed becomes the question's answer on
 * the chat screen. A disabled row reports nothing.
 */
class TextWatcherListener(
    val holder: SurveyMessageViewHolder,
    val survey: SurveyFull,
    val question: SurveyQuestion,
    val messageContent: ChatMessageContent,
    val position: Int,
    val isDisabled: Boolean,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (isDisabled) return
        holder.chatHost.surveyTextChanged(messageContent.id, survey, question, s?.toString().orEmpty())
    }
}
