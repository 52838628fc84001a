// Stand-in for the shrunk private members of Material's MaterialDatePicker (and of its date
// selector) under the names the code calls, as the header toggle's click code reaches them: each
// reaches the published picker's member by reflection.
package com.google.android.material.datepicker

import android.widget.Button
import com.google.android.material.internal.CheckableImageButton

private fun field(name: String) =
    MaterialDatePicker::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun method(name: String, vararg types: Class<*>) =
    MaterialDatePicker::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** The confirm button (confirmButton). */
val MaterialDatePicker<*>.P: Button
    get() = field("confirmButton").get(this) as Button

/** The button that switches between the calendar and text input (headerToggleButton). */
val MaterialDatePicker<*>.N: CheckableImageButton
    get() = field("headerToggleButton").get(this) as CheckableImageButton

/** The input mode shown: 0 calendar, 1 text input (inputMode). */
var MaterialDatePicker<*>.C: Int
    get() = field("inputMode").getInt(this)
    set(value) = field("inputMode").setInt(this, value)

/** The selector that holds the selection (getDateSelector). */
fun MaterialDatePicker<*>.q(): DateSelector<*> = method("getDateSelector").invoke(this) as DateSelector<*>

/** Sets [toggle]'s description to the mode it switches to (updateToggleContentDescription). */
fun MaterialDatePicker<*>.x(toggle: CheckableImageButton) {
    method("updateToggleContentDescription", CheckableImageButton::class.java).invoke(this, toggle)
}

/** Shows the calendar or the text input, by the current input mode (startPickerFragment). */
fun MaterialDatePicker<*>.v() {
    method("startPickerFragment").invoke(this)
}

/** Whether the selection is complete, so it may be confirmed (isSelectionComplete). */
fun DateSelector<*>.d(): Boolean = isSelectionComplete
