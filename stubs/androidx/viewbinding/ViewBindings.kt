// Stand-in for AndroidX view binding's ViewBindings helper (androidx.databinding:viewbinding, served
// only from Google's repository, which this build does not reach): finds a bound child view by id.
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

object ViewBindings {
    /** The view with [id] among the descendants of [rootView], or null when it has none. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<T>(id)
            if (found != null) return found
        }
        return null
    }
}
