package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import binding.LayoutBinding
import databinding.IncludeRankingInfoBinding
import nu.veldezo.event_core.R

/**
 * View binding of fragment_ranking_info_bottom_sheet: the explanation of the ranking's rows in
 * [content], with the two example rows (the event's primary and secondary colour), the rank badge,
 * the info, position and trend icons, and the close button.
 */
class FragmentRankingInfoBottomSheetBinding(
    val root: View,
    val content: LinearLayout,
    val primaryExample: IncludeRankingInfoBinding,
    val secondaryExample: IncludeRankingInfoBinding,
    val rankBadge: View,
    val infoIcon: ImageView,
    val positionIcon: ImageView,
    val badge: View,
    val trendIcon: ImageView,
    val closeButton: TextView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_ranking_info_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentRankingInfoBottomSheetBinding {
            fun <T : View> find(id: Int): T =
                rootView.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentRankingInfoBottomSheetBinding(
                rootView,
                find(R.id.content),
                IncludeRankingInfoBinding.bind(find(R.id.primary_example)),
                IncludeRankingInfoBinding.bind(find(R.id.secondary_example)),
                find(R.id.rank_badge),
                find(R.id.info_icon),
                find(R.id.position_icon),
                find(R.id.badge),
                find(R.id.trend_icon),
                find(R.id.close_button),
            )
        }
    }
}
