package textinput

import android.widget.EditText
import util.onTextChanged as onWholeTextChanged

/** Calls [onChanged] with the whole text of this field after every change. */
fun EditText.onTextChanged(onChanged: (String) -> Unit) = onWholeTextChanged(onChanged)
