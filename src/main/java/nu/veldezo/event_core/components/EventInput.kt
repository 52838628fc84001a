package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * A text field with its error line below it. The layout's android:inputType and android:hint go to
 * the field.
 */
class EventInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val editText: EditText = EditText(context).also { field ->
        field.inputType = attrs?.getAttributeIntValue(ANDROID, "inputType", InputType.TYPE_CLASS_TEXT) ?: InputType.TYPE_CLASS_TEXT
        attrs?.getAttributeResourceValue(ANDROID, "hint", 0)?.takeIf { it != 0 }?.let(field::setHint)
    }

    private val errorView = TextView(context).apply { isVisible = false }

    init {
        orientation = VERTICAL
        addView(editText)
        addView(errorView)
    }

    fun setIconTint(color: Int) {
        editText.compoundDrawableTintList = ColorStateList.valueOf(color)
    }

    /** Shows [error] under the field; null hides the error line. */
    fun setError(error: String?) {
        errorView.text = error
        errorView.isVisible = error != null
    }

    /** Shows the string [error] names under the field; null hides the error line. */
    fun setError(error: Int?) = setError(error?.let(context::getString))

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
