package input

import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** Runs [action] when the keyboard's search action is pressed in this field. */
fun TextView.onImeActionSearch(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            action()
            true
        } else {
            false
        }
    }
}
