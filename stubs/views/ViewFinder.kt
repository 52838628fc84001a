// Stand-in for AndroidX view binding's ViewBindings helper under the name the code calls: finds a
// view by id among the children of a root view.
package views

import B4.i_2
import android.view.View

object ViewFinder {
    /** Finds the view with [id] among the children of [rootView] and their descendants. */
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = i_2.p(id, rootView)

    /** The same lookup under the name view binding's helper gives it (findChildViewById). */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = i_2.p(id, rootView)

    /** settings: the navigation controller of [fragment]. */
    @JvmStatic
    fun findNavController(fragment: androidx.fragment.app.Fragment) = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
}
