// Stand-in for the shrunk name under which the code calls view binding's typed child lookup
// (androidx.viewbinding.ViewBindings.findChildViewById): the view with the id below the root,
// as the type the caller expects.
package views

import android.view.View

object ViewLookup {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChild(id: Int, rootView: View): T? = B4.i_2.p(id, rootView) as T?

    /** The same lookup under the name that `stats.ui.MultiSportStatsAdapter` calls. */
    @JvmStatic
    fun findChildById(id: Int, rootView: View): View? = findChild<View>(id, rootView)

    /** The same lookup under the name that `app.viewmodel.factory.OnboardingRoleBinder` calls. */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = findChild(id, rootView)
}
