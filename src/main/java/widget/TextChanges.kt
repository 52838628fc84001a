package widget

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Calls [onChanged] with the whole text each time the text of this field (when there is one) changes. */
fun EditText?.onTextChanged(onChanged: (String) -> Unit) {
    this?.doAfterTextChanged { onChanged(it.toString()) }
}
