package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import binding.LayoutBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventProfileStateButton

/**
 * View binding of fragment_compare: the compared participant's header (container, avatar, initials,
 * name, details, state button), the card that shows the race's map with the container that the
 * map's overlays are laid into, and the rows of the race's participants.
 */
class FragmentCompareBinding(
    val root: LinearLayout,
    val container: View,
    val avatar: ImageView,
    val initials: TextView,
    val name: TextView,
    val details: TextView,
    val stateButton: EventProfileStateButton,
    val mapCard: MaterialCardView,
    val mapContainer: FrameLayout,
    val rows: LinearLayout,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_compare; throws if one of them is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentCompareBinding {
            fun <V : View> find(id: Int): V = rootView.findViewById<V>(id) ?: throw missing(rootView, id)
            return FragmentCompareBinding(
                rootView as LinearLayout,
                find(R.id.container),
                find(R.id.avatar),
                find(R.id.initials),
                find(R.id.name),
                find(R.id.details),
                find(R.id.stateButton),
                find(R.id.mapCard),
                find(R.id.mapContainer),
                find(R.id.rows),
            )
        }

        private fun missing(rootView: View, id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
