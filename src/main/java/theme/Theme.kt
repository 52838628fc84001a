package theme

import android.content.res.ColorStateList

/** The colours that sheets take from the selected event. */
object Theme {
    /** The tint of progress indicators: the event's primary colour. */
    fun loadingColor(): ColorStateList = EventTheme.primaryColorStateList()

    /** The text colour of a sheet's main button: the event's primary colour. */
    fun messageTextColor(): Int = EventTheme.primaryColor()
}
