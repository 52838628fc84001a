// Stand-in for the shrunk AndroidX insets listener (OnApplyWindowInsetsListener) under the name the
// code calls.
package viewcompat

import android.view.View

fun interface OnApplyInsetsListener {
    /** Applies [insets] to [view] and returns the insets left for its children. */
    fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}
