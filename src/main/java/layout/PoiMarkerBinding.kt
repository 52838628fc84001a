package layout

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/**
 * View binding of poi_marker, the view a point-of-interest marker's icon is drawn from: the marker
 * background and the point's icon on it.
 */
class PoiMarkerBinding(
    val container: FrameLayout,
    val backgroundCard: ImageView,
    val imagePoi: ImageView,
) : LayoutBinding {

    companion object {
        /** Inflates poi_marker without a parent. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PoiMarkerBinding {
            val root = inflater.inflate(R.layout.poi_marker, null, false)
            val backgroundCard = root.findViewById<ImageView>(R.id.background_card) ?: throw missing(root, R.id.background_card)
            val imagePoi = root.findViewById<ImageView>(R.id.image_poi) ?: throw missing(root, R.id.image_poi)
            return PoiMarkerBinding(root as FrameLayout, backgroundCard, imagePoi)
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
