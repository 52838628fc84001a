package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_country_list: the close button and the list of continents and their
 * countries.
 */
class FragmentCountryListBinding(
    val root: ConstraintLayout,
    val closeButton: ImageButton,
    val list: RecyclerView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_country_list; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentCountryListBinding {
            val closeButton = rootView.findViewById<ImageButton>(R.id.close_button) ?: throw missing(rootView, R.id.close_button)
            val list = rootView.findViewById<RecyclerView>(R.id.list) ?: throw missing(rootView, R.id.list)
            return FragmentCountryListBinding(rootView as ConstraintLayout, closeButton, list)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
