package app.chat.holder

import android.widget.SeekBar
import app.chat.model.ChatMessage
import app.chat.survey.SurveyFull
import db.CardBinding
import entity.SurveyQuestion

/**
 * The slider of a survey row's slider question. The bar runs from 0, so [minValue] is added back
 * to its progress: the track is coloured while it moves, and the value becomes the question's
 * answer once the slider is let go.
 */
class SeekBarListener(
    val minValue: Int,
    val holder: SurveyMessageViewHolder,
    val view: CardBinding,
    val question: SurveyQuestion,
    val chatMessage: ChatMessage,
    val survey: SurveyFull,
    val position: Int,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        holder.updateProgressColor(view, progress + minValue, question)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        holder.chatHost.surveySliderChanged(chatMessage, survey, question, seekBar.progress + minValue, position)
    }
}
