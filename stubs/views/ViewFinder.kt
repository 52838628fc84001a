// Stand-in for AndroidX view binding's ViewBindings helper under the name the code calls: finds a
// view by id among the children of a root view.
package views

import android.view.View
import android.view.ViewGroup

object ViewFinder {
    /** Finds the view with [id] among the children of [rootView] and their descendants. */
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }
}
