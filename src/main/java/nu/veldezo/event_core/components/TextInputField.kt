package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/** A text field with its error line below it; the error shows while it is set. */
class TextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val editText = EditText(context)
    private val errorView = TextView(context).apply { isVisible = false }

    init {
        orientation = VERTICAL
        addView(editText)
        addView(errorView)
    }

    var error: CharSequence?
        get() = errorView.text.takeIf { errorView.isVisible }
        set(value) {
            errorView.text = value
            errorView.isVisible = value != null
        }

    fun setText(text: CharSequence?) {
        editText.setText(text)
    }
}
