/*
 * Opens the chat message detail sheet for a survey message when its view is clicked. The sheet
 * receives the message UUID under ARGS_CHAT_MESSAGE_UUID and is shown through the owning holder's
 * fragment manager with the tag ChatMessageDetailFragment. After show() is called, the same sheet
 * instance also gets a ChatMessageArgs holding the survey, holder, message and list position. It
 * also gets a SurveyResultCallback built from the holder, message and survey.
 */
package app.chat.holder

import android.os.Bundle
import android.view.View
import app.args.ChatMessageArgs
import app.chat.model.ChatMessage
import app.chat.survey.SurveyFull
import app.lantavia.ChatMessageSheet
import app.chat.SurveyResultCallback as AnalyticsEvent

class ChatMessageClickListener(
    private val owner: SurveyMessageViewHolder,
    private val chatMessage: ChatMessage,
    private val surveyFull: SurveyFull,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = owner
        val message = chatMessage
        val messageUuid = message.uuid

        val chatMessageSheet = ChatMessageSheet()
        val args = Bundle()
        args.putString("ARGS_CHAT_MESSAGE_UUID", messageUuid)
        chatMessageSheet.setArguments(args)

        val fragmentManager = holder.fragmentManager
        chatMessageSheet.show(fragmentManager, "ChatMessageDetailFragment")

        val chatMessageArgs = ChatMessageArgs()
        val currentSurveyFull = surveyFull
        chatMessageArgs.survey = currentSurveyFull
        val currentChatMessage = message
        chatMessageArgs.holder = holder
        chatMessageArgs.message = currentChatMessage
        val currentPosition = position
        chatMessageArgs.position = currentPosition

        chatMessageSheet.surveyArgs = chatMessageArgs

        val analyticsEvent = AnalyticsEvent(holder, message, surveyFull, 6)
        chatMessageSheet.resultCallback = analyticsEvent
    }
}
