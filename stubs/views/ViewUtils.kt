// Stands in for view binding's child lookup (ViewBindings.findChildViewById) under the shrunk name
// that the first-commit settings binding calls.
package views

import android.view.View

object ViewUtils {
    /** The view with [id] inside [rootView], or null when it has none. */
    fun findChildViewById(id: Int, rootView: View): View? = B4.i_2.p(id, rootView)
}
