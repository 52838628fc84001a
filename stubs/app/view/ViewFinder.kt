// Stand-in for AndroidX view binding's ViewBindings helper under the name the code calls: finds a
// view by id among the children of a root view.
package app.view

import B4.i_2
import android.view.View

object ViewFinder {
    /** Finds the view with [id] among the descendants of [rootView]. */
    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = i_2.p(id, rootView)
}
