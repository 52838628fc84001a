package ui

import android.widget.EditText
import util.onTextChanged as onWholeTextChanged

/** Calls [onChanged] with the whole text of [field] after every change. */
fun onTextChanged(field: EditText, onChanged: (String) -> Unit) = field.onWholeTextChanged(onChanged)
