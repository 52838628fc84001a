package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.card.MaterialCardView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_compare: the card that shows the race's map, and the container in it
 * that the map's overlays are laid into.
 */
class FragmentCompareBinding(
    val root: LinearLayout,
    val mapCard: MaterialCardView,
    val mapContainer: FrameLayout,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_compare; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentCompareBinding {
            val mapCard = rootView.findViewById<MaterialCardView>(R.id.mapCard) ?: throw missing(rootView, R.id.mapCard)
            val mapContainer = rootView.findViewById<FrameLayout>(R.id.mapContainer) ?: throw missing(rootView, R.id.mapContainer)
            return FragmentCompareBinding(rootView as LinearLayout, mapCard, mapContainer)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
