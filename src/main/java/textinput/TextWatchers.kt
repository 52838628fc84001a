package textinput

import android.widget.EditText
import util.onTextChanged

/** Calls [onChanged] with the whole text of this field after every change. */
fun EditText.addTextWatcher(onChanged: (String) -> Unit) = onTextChanged(onChanged)
