package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import entity.Show

/** The web page bar of the message detail sheet: one button that opens the message's page. */
class WebPageActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val binding = Binding(Button(context))

    init {
        addView(binding.button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnButtonClickListener(listener: View.OnClickListener) {
        binding.button.setOnClickListener(listener)
    }

    /** Gives the bar the message background colour of [show]; an invalid colour leaves it as it is. */
    fun setShowBackgroundColor(show: Show) {
        val hex = show.chatMessageBackgroundColor?.trim()?.removePrefix("#") ?: return
        runCatching { Color.parseColor("#$hex") }.getOrNull()?.let { setBackgroundColor(it) }
    }

    /** The bar's button. */
    class Binding(val button: Button)
}
