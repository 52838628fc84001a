// Stand-in for the shrunk AndroidX Activity OnBackPressedDispatcher under the name the code calls:
// the shrunk method names over the published dispatcher.
package g

import androidx.activity.OnBackPressedDispatcher

class y_2(val dispatcher: OnBackPressedDispatcher) {
    /** Runs the enabled back callbacks, or the fallback when none is enabled (onBackPressed). */
    fun e() = dispatcher.onBackPressed()
}
