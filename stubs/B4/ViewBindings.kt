// Stand-in for AndroidX view binding's ViewBindings helper (findChildViewById) under the shrunk name
// and argument order the code calls.
package B4

import android.view.View

object ViewBindings {
    /** The view with [id] below [rootView] (the root itself is not matched), or null. */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = i_2.p<View>(id, rootView)
}
