// Stand-in for AndroidX view binding's ViewBindings.findChildViewById under the name and argument
// order the code calls: the id first, then the root.
package bindings

import android.view.View
import B4.i_2

object ViewBindings {
    /** The view with [id] among the descendants of [rootView], or null when it has none. */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = i_2.p(id, rootView)
}
