// Stand-in for the shrunk View Binding lookup (ViewBindings.findChildViewById) under the name the
// code calls.
package B4

import android.view.View
import android.view.ViewGroup

object i_2 {
    /**
     * The view with [id] below [rootView]: searched in each direct child of [rootView] in turn, so
     * the root itself is not matched. Null when the root is no ViewGroup or none has the id.
     */
    @JvmStatic
    fun p(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (index in 0 until rootView.childCount) {
            val view = rootView.getChildAt(index).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    /** The same lookup as [p], typed as the view the caller names. */
    @JvmStatic
    @JvmName("pTyped")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> p(id: Int, rootView: View): T? = p(id, rootView) as T?

    /** settings: the shrunk navigation controller of [fragment] (findNavController). */
    @JvmStatic
    fun q(fragment: androidx.fragment.app.Fragment): y2.H_2 = y2.H_2(androidx.navigation.fragment.NavHostFragment.findNavController(fragment))
}
