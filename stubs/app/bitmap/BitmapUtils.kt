// Stand-in for the shrunk text-change helper under the name the code calls (core-ktx's
// TextView.doAfterTextChanged, from the registry): the callback gets the field's new text.
package app.bitmap

import android.text.TextWatcher
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

object BitmapUtils {
    /** Calls [callback] with [view]'s text after each change of it; returns the watcher. */
    @JvmStatic
    fun addTextChangedCallback(view: TextView, callback: (Any?) -> Any?): TextWatcher =
        view.doAfterTextChanged { callback(it?.toString().orEmpty()) }
}
