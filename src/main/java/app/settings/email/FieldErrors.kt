package app.settings.email

import com.google.android.material.textfield.TextInputLayout

/** Shows the string [error] names under the field; null clears it. */
internal fun TextInputLayout.setError(error: Int?) {
    this.error = error?.let(context::getString)
}
