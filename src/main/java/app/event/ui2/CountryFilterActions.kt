package app.event.ui2

import android.view.View
import android.widget.EditText

/** Opens the popup of countries under the input field. */
fun CountryFilterHolder.onEditTextClick() {
    ClickListener(this, 0).onClick(binding.editText)
}

/** Clears the country filter. */
fun CountryFilterHolder.onCloseClick() {
    ClickListener(this, 1).onClick(binding.endAdornment)
}

/**
 * Keeps the adornments in step with the field: the search icon while it is empty, the clear
 * button once it holds a country.
 */
fun CountryFilterHolder.onTextChanged() {
    val empty = (binding.editText as EditText).text.isNullOrEmpty()
    binding.startAdornment.visibility = if (empty) View.VISIBLE else View.GONE
    binding.endAdornment.visibility = if (empty) View.GONE else View.VISIBLE
}
