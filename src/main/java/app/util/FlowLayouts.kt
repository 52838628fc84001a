package app.util

import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.doOnLayout

/**
 * Hands the Flow to [callback] once it is laid out (the callback's other two arguments, the
 * Flow's column and row counts, are not known here and stay null).
 */
fun Flow.observeLayout(callback: (Any?, Any?, Any?) -> Unit) {
    doOnLayout { callback(it, null, null) }
}
