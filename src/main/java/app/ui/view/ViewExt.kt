package app.ui.view

import android.view.View
import android.widget.TextView
import extensions.hideView
import extensions.showView

/** The view helpers the chat's product row calls: show, hide, set a text. */
object ViewExt {
    fun show(view: View) = showView(view)

    fun hide(view: View) = hideView(view)

    fun bindText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
