// Stand-in for the shrunk AndroidX core OnApplyWindowInsetsListener under the name the code calls.
package b2

import android.view.View

fun interface x_2 {
    /** Applies [insets] to [v] and returns the insets to pass on. */
    fun r0(v: View, insets: w0): w0
}
