/*
 * Turns TextView's three-method TextWatcher into a single lambda that runs after each change.
 */
package input

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** Gives [onChange] the text after each change. */
fun TextView.afterTextChanged(onChange: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Each call adds another watcher, so calling it twice on one field runs both lambdas.
        override fun afterTextChanged(s: Editable?) = onChange(s)
    })
}
