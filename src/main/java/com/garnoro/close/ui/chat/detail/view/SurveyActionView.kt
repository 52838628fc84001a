package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import entity.Show
import entity.SurveyOption
import java.util.concurrent.Callable

/**
 * The survey bar of the message detail sheet: a selector over the options of the survey's
 * detail-view question (its last entry is the empty choice) and a submit button, enabled once an
 * option is picked.
 */
class SurveyActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The options offered, in the selector's order. */
    val options = ArrayList<SurveyOption>()

    /** The option picked in the selector; null while the empty choice is shown. */
    var selectedOption: SurveyOption? = null

    /** What the submit button does. */
    var onActionClick: Callable<*>? = null

    private var onOptionSelect: ((SurveyOption) -> Unit)? = null

    val binding = Binding(Spinner(context), Button(context))

    init {
        orientation = VERTICAL
        addView(binding.spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(binding.button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Picks the selector's entry at [position]: an option, or the empty choice past the options. */
    fun selectPosition(position: Int) {
        val option = options.getOrNull(position)
        selectedOption = option
        refresh()
        if (option != null) onOptionSelect?.invoke(option)
    }

    /** Enables the submit button once an option is picked. */
    fun refresh() {
        binding.button.isEnabled = selectedOption != null
    }

    fun setOnSurveyQuestionOptionSelectListener(listener: (SurveyOption) -> Unit) {
        onOptionSelect = listener
    }

    fun setOnSubmitSurveyClickListener(listener: Callable<*>) {
        onActionClick = listener
    }

    /** Gives the bar the message background colour of [show]; an invalid colour leaves it as it is. */
    fun setShowBackgroundColor(show: Show) {
        val hex = show.chatMessageBackgroundColor?.trim()?.removePrefix("#") ?: return
        runCatching { Color.parseColor("#$hex") }.getOrNull()?.let { setBackgroundColor(it) }
    }

    /** The selector and the submit button. */
    class Binding(val spinner: Spinner, val button: Button)
}
