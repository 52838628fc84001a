/*
 * Serves two unrelated click handlers, chosen by which constructor ran. Mode 0 asks a survey
 * holder's chatHost to change the survey at a position. Mode 1 animates a TextView between three
 * lines and a full line count and flips the fragment's toggle label. The value, target and data
 * fields hold different types in each mode and are cast back in onClick, so one constructor must
 * always set them together.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import app.chat.survey.SurveyFull
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class SurveyOrExpandClickListener : View.OnClickListener {

    // 0: survey change, 1: expand or collapse a text view
    private val mode: Int

    // SurveyMessageViewHolder or TextView
    private var value: Any? = null

    // SurveyFull or EventDetailBottomSheetFragment
    private var target: Any? = null

    // Survey position or expanded line count
    private var data: Int = 0

    constructor(owner: SurveyMessageViewHolder, surveyFull: SurveyFull, position: Int) {
        this.mode = 0
        this.value = owner
        this.target = surveyFull
        this.data = position
    }

    constructor(view: TextView, position: Int, fragment: EventDetailBottomSheetFragment) {
        this.mode = 1
        this.value = view
        this.data = position
        this.target = fragment
    }

    override fun onClick(view: View) {
        val position = this.data
        val target = this.target
        val value = this.value

        when (this.mode) {
            0 -> {
                val holder = value as SurveyMessageViewHolder
                val surveyFull = target as SurveyFull
                holder.chatHost.changeSurvey(surveyFull, position)
            }
            else -> {
                val textView = value as TextView
                val maxLines = textView.maxLines
                val fragment = target as EventDetailBottomSheetFragment

                // A maxLines of exactly 3 counts as collapsed, and any other value counts as
                // expanded. The target height scales the measured height by the line ratio using
                // integer division, which truncates before multiplying. For example, 100 px at 3
                // lines with data 10 gives 100 / 3 * 10 = 330 px.
                if (maxLines == 3) {
                    // Expand from 3 lines to the full line count
                    val measuredHeight = textView.measuredHeight
                    val targetHeight = measuredHeight / 3 * position
                    EventDetailBottomSheetFragment.animateMaxLines(textView, position, targetHeight)

                    fragment.binding.descriptionToggle.setText(R.string.show_less)
                } else {
                    // Collapse back to 3 lines
                    val measuredHeight = textView.measuredHeight
                    // Reverses the scaling: 330 px at 10 lines gives 330 / 10 * 3 = 99 px. data is
                    // the divisor here, so it must not be 0.
                    val targetHeight = measuredHeight / position * 3
                    EventDetailBottomSheetFragment.animateMaxLines(textView, 3, targetHeight)

                    fragment.binding.descriptionToggle.setText(R.string.show_more)
                }
            }
        }
    }
}
