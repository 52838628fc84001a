// Stand-in for AndroidX view binding's ViewBindings helper under the name the code calls: finds a
// view by id among the children of a root view.
package viewlookup

import B4.i_2
import android.view.View

object ViewFinder {
    /** Finds the view with [id] among the children of [rootView] and their descendants. */
    @JvmStatic
    fun findChildById(id: Int, rootView: View): View? = i_2.p(id, rootView)
}
