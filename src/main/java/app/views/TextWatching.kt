package app.views

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Calls [onChanged] after each change of the field's text. Returns the watcher so that a caller
 * can remove it again.
 */
fun EditText.watchText(onChanged: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            onChanged(s?.toString().orEmpty())
        }
    }
    addTextChangedListener(watcher)
    return watcher
}
