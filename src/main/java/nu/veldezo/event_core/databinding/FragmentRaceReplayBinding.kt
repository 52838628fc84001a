package nu.veldezo.event_core.databinding

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import db.DashboardBinding
import nu.veldezo.event_core.components.EventActionButton

/** The views of `fragment_race_replay`, as `RaceReplayBindFunction` finds them. */
class FragmentRaceReplayBinding(
    val root: ScrollView,
    val backButton: EventActionButton,
    dashboardBinding: DashboardBinding,
    val fullscreen: MaterialButton,
    val map: FragmentContainerView,
    val passingRecyclerView: RecyclerView,
    val content: LinearLayout,
) {
    /** The player's dashboard (the dashboard binding's variant 4). */
    val dashboard = ReplayDashboard(dashboardBinding)

    /** The same player controls, under the click listener's name. */
    val playerControls: ReplayDashboard get() = dashboard
}

/** The replay player's views of a variant-4 [DashboardBinding], typed. */
class ReplayDashboard(val binding: DashboardBinding) {
    val currentTime: TextView = binding.titleText
    val speedDown = binding.marker as MaterialButton
    val playPause = binding.footer as MaterialButton
    val speedUp = binding.badge as MaterialButton
    val slider = binding.slider as Slider
    val timeSlider: Slider get() = slider
    val endTime = binding.captionText
    val startTime = binding.contentView as TextView
}
