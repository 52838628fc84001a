package databinding

import android.view.View
import android.widget.ImageView
import app.views.ViewFinder
import nu.veldezo.event_core.R

/**
 * The views of a small map marker layout: the marker's [icon] and the layout's outermost view
 * [root].
 */
class IncludeRankingInfoBinding(
    @JvmField val root: View,
    @JvmField val icon: ImageView,
) {
    companion object {
        /** Binds an inflated map_marker_position (the finish marker). */
        @JvmStatic
        fun bindPositionMarker(view: View): IncludeRankingInfoBinding = bindIcon(view)

        /** Binds an inflated map_marker_start (the start marker). */
        @JvmStatic
        fun bindStartMarker(view: View): IncludeRankingInfoBinding = bindIcon(view)

        /** Binds an inflated include_ranking_info (an example row of the ranking info sheet). */
        @JvmStatic
        fun bind(view: View): IncludeRankingInfoBinding = bindIcon(view)

        private fun bindIcon(view: View): IncludeRankingInfoBinding {
            val icon = ViewFinder.findChildViewById(R.id.icon, view) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.icon)
                )
            return IncludeRankingInfoBinding(view, icon)
        }
    }
}
