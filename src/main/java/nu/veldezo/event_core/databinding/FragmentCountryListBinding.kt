package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.countrylist.CountryListBindingFunction
import binding.LayoutBinding
import nu.veldezo.event_core.components.EventActionButton

/**
 * View binding of fragment_country_list: the close button, the list of continents and their
 * countries, and the box that holds the list.
 */
class FragmentCountryListBinding(
    val root: ConstraintLayout,
    val closeButton: EventActionButton,
    val list: RecyclerView,
    val listContainer: LinearLayout,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_country_list through the first-commit binder; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentCountryListBinding = CountryListBindingFunction.bindFunction(rootView)
    }
}
