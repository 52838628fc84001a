// Stand-in for the shrunk AndroidX core window-insets listener role under the name the code calls.
package insets

import android.view.View
import b2.w0

fun interface InsetsListener {
    /** Applies [insets] to [view] and returns the insets to pass on. */
    fun onApplyInsets(view: View, insets: w0): w0
}
