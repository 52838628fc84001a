/*
 * Builds the fragment's binding from an inflated root by looking up the action button, the
 * recycler view and the linear layout in that order, and needs the root to be a ConstraintLayout;
 * one shared instance lives in the companion object.
 */
package app.countrylist

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ViewBindings
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.databinding.FragmentCountryListBinding

public class CountryListBindingFunction : (View) -> FragmentCountryListBinding {

    override fun invoke(view: View): FragmentCountryListBinding {
        // id tracks the current lookup, so a missing child makes the exception name that child;
        // for example, a present button but an absent recycler view reports the recycler view's
        // id.
        var id = 2131362197
        val button = ViewBindings.findChildViewById(2131362197, view) as EventActionButton?
        if (button != null) {
            id = 2131363118
            val recyclerView = ViewBindings.findChildViewById(2131363118, view) as RecyclerView?
            if (recyclerView != null) {
                id = 2131363533
                val layout = ViewBindings.findChildViewById(2131363533, view) as LinearLayout?
                if (layout != null) {
                    return FragmentCountryListBinding(view as ConstraintLayout, button, recyclerView, layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        public val bindFunction: CountryListBindingFunction = CountryListBindingFunction()
    }
}
