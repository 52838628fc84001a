package app.widget

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** A loading notice over [parent]: the [icon] in [color], the [title], then the text of what runs. */
class LoadingDialog(private val parent: ViewGroup, icon: Drawable, color: Int, private val title: String, message: String) {
    val view = TextView(parent.context).apply {
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        setTextColor(color)
        text = if (message.isEmpty()) title else "$title\n$message"
        visibility = View.GONE
    }

    fun setText(text: String) {
        view.text = if (text.isEmpty()) title else "$title\n$text"
    }

    fun setMessage(resId: Int) = setText(parent.context.getString(resId))

    fun show() {
        if (view.parent == null) parent.addView(view)
        view.visibility = View.VISIBLE
    }
}
