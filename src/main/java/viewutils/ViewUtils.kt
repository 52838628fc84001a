package viewutils

import android.view.View
import androidx.core.view.doOnAttach

/** View helpers that the rows call. */
object ViewUtils {
    /** Runs [callback] on [view] once it is attached to a window (at once when it is). */
    @JvmStatic
    fun attach(view: View, callback: (View) -> Unit) {
        view.doOnAttach(callback)
    }
}
