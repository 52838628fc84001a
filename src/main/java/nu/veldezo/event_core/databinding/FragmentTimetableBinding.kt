package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R

/** View binding of fragment_timetable: back, the map, the live tracking and schedule buttons, the loader and list. */
class FragmentTimetableBinding(
    val root: LinearLayout,
    val container: LinearLayout,
    val backButton: ImageButton,
    val mapContainer: FragmentContainerView,
    val liveTrackingButton: MaterialButton,
    val actionButton: MaterialButton,
    val progressBar: ProgressBar,
    val recyclerView: RecyclerView,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_timetable; throws if one is missing. */
        @JvmStatic
        fun bind(rootView: View): FragmentTimetableBinding {
            fun <V : View> find(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentTimetableBinding(
                rootView as LinearLayout, find(R.id.container), find(R.id.back_button), find(R.id.map_container),
                find(R.id.live_tracking_button), find(R.id.action_button), find(R.id.progress_bar), find(R.id.recycler_view),
            )
        }
    }
}
