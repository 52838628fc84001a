/*
 * Forwards a tap on one survey option to the holder's chatHost through surveyButtonOptionChanged.
 * It passes the chat message, the full survey, the question, the option's id and the option's
 * index. All of these values are fixed at construction, so each option view needs its own listener
 * instance.
 */
package app.chat.holder

import android.view.View
import content.ChatMessageContent
import entity.SurveyOption
import entity.SurveyQuestion
import app.chat.survey.SurveyFull

class SurveyOptionClickListener(
    private val owner: SurveyMessageViewHolder,
    private val messageContent: ChatMessageContent,
    private val surveyFull: SurveyFull,
    private val question: SurveyQuestion,
    private val option: SurveyOption,
    private val optionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val holder = owner
        val content = messageContent
        val surveyFull = surveyFull
        val currentQuestion = question
        val currentOption = option
        val index = optionIndex
        holder.chatHost.surveyButtonOptionChanged(content.chatMessage, surveyFull, currentQuestion, currentOption.id, index)
    }
}
