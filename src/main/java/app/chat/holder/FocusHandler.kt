/*
 * Switches the activity's soft-input mode as a survey text field gains or loses focus. When the
 * field loses focus, it also reports the field's current text, together with the message id,
 * survey and question, to the chat host's tracker.
 */
package app.chat.holder

import android.view.View
import android.view.WindowManager
import android.widget.EditText
import content.ChatMessageContent
import entity.SurveyQuestion
import survey.SurveyFull

class FocusHandler(
    val owner: SurveyMessageViewHolder,
    val messageContent: ChatMessageContent,
    val surveyFull: SurveyFull,
    val question: SurveyQuestion,
    val editTextField: EditText,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val chatController = owner.chatHost
        // Pan while the field is being edited, resize again once it loses focus.
        if (hasFocus) {
            chatController.activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        } else {
            chatController.activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            // The text is read when focus is lost, so the tracker gets the final edited value; if
            // activity is null, the window calls are skipped but the tracker still runs.
            val text = editTextField.text.toString()
            chatController.surveyTextUnfocusedTracker(
                messageContent.id, surveyFull, question, text
            )
        }
    }
}
