package nu.veldezo.shared.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * The Veldezo design's text field: an [editText] where the user types, with an error message and
 * an error background colour. The layout's android:inputType and android:hint go to the field.
 */
class VeldezoInput(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val editText: EditText = EditText(context).also { field ->
        field.inputType = attrs?.getAttributeIntValue(ANDROID, "inputType", InputType.TYPE_CLASS_TEXT) ?: InputType.TYPE_CLASS_TEXT
        attrs?.getAttributeResourceValue(ANDROID, "hint", 0)?.takeIf { it != 0 }?.let(field::setHint)
        addView(field, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    private var errorBackgroundColor: Int? = null

    /** The error shown on the field; null shows none and takes the error background away. */
    var error: String?
        get() = editText.error?.toString()
        set(value) {
            editText.error = value
            editText.backgroundTintList = if (value != null) errorBackgroundColor?.let(ColorStateList::valueOf) else null
        }

    fun setText(text: String?) = editText.setText(text)

    /** Shows the string resource [resId] as the text. */
    fun setText(resId: Int) = editText.setText(resId)

    fun setIconTint(color: Int) {
        editText.compoundDrawableTintList = ColorStateList.valueOf(color)
    }

    /** Shows the string resource [error] as the error; null shows none. */
    fun setError(error: Int?) {
        this.error = error?.let(context::getString)
    }

    fun setErrorBackgroundColor(color: Int) {
        errorBackgroundColor = color
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
