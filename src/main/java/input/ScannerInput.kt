package input

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

/**
 * Calls [onInput] after every change of this field's text, typed or entered by a barcode scanner
 * that acts as a keyboard.
 */
fun AppCompatEditText.addScannerInputListener(onInput: () -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = onInput()
    })
}
