// Stand-in for the shrunk name under which the code calls view binding's child lookup
// (androidx.viewbinding.ViewBindings.findChildViewById): the view with the id among the root's
// children and their descendants.
package viewutil

import android.view.View

object ViewLookup {
    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = B4.i_2.p(id, rootView)

    /** The same lookup, under the name the events overview's rows call. */
    @JvmStatic
    fun findById(id: Int, rootView: View): View? = findChild(id, rootView)
}
