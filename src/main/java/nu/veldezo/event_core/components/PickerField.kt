package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A field that shows a picked value (a country, a date, a gender) and opens its picker when tapped. */
class PickerField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** Tints the field's icon. */
    fun setIconTint(color: Int) {
        compoundDrawableTintList = ColorStateList.valueOf(color)
    }

    fun setIconTint(colors: ColorStateList) {
        compoundDrawableTintList = colors
    }

    /** Shows the string [error] names as the field's error; null clears it. */
    fun setError(error: Int?) = setError(error?.let(context::getString))
}
