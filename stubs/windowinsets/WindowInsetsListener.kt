// Stand-in for AndroidX core's OnApplyWindowInsetsListener under the shrunk name the code implements,
// over the shrunk insets b2.w0.
package windowinsets

import android.view.View
import b2.w0

interface WindowInsetsListener {
    /** Applies [windowInsetsCompat] to [view] and returns the insets to pass on. */
    fun onApplyWindowInsets(view: View, windowInsetsCompat: w0): w0
}
