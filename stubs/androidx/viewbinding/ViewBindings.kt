// Stand-in for AndroidX view binding's ViewBindings helper (androidx.databinding:viewbinding, served
// only from Google's repository, which this build does not reach): finds a bound child view by id.
package androidx.viewbinding

import B4.i_2
import android.view.View

object ViewBindings {
    /** The view with [id] among the descendants of [rootView], or null when it has none. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = i_2.p<T>(id, rootView)
}
