// Stand-in for the shrunk Material ClearTextEndIconDelegate under the name the code calls: the end
// icon that clears a text field, shown while the field has focus and text.
package inputicons

import android.view.View
import android.widget.EditText

class ClearTextIconHandler(
    /** The field the icon clears; null until the icon is attached to one. */
    @JvmField var editText: EditText?,
    /** The end icon. */
    private val icon: View,
) {

    /** Shows the icon while the field has focus and text, hides it otherwise. */
    fun refreshIconState() {
        val field = editText
        val show = field != null && field.hasFocus() && !field.text.isNullOrEmpty()
        icon.visibility = if (show) View.VISIBLE else View.GONE
    }
}
