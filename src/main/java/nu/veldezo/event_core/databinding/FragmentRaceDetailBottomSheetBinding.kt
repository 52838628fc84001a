package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import nu.veldezo.event_core.R

/**
 * View binding of fragment_race_detail_bottom_sheet: the records group with its rows, the teams
 * card with its loader and rows, and the checkpoint list.
 */
class FragmentRaceDetailBottomSheetBinding(
    val root: View,
    val eventRecords: LinearLayout,
    val list: RecyclerView,
    val recordGroup: View,
    val teams: LinearLayout,
    val teamsCard: View,
    val teamsLoader: CircularProgressIndicator,
    val teamsRegistrations: LinearLayout,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_race_detail_bottom_sheet; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentRaceDetailBottomSheetBinding {
            fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentRaceDetailBottomSheetBinding(
                rootView,
                find(R.id.event_records),
                find(R.id.list),
                find(R.id.record_group),
                find(R.id.teams),
                find(R.id.teams_card),
                find(R.id.teams_loader),
                find(R.id.teams_registrations),
            )
        }
    }
}
