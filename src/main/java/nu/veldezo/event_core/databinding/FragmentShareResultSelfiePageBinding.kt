package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.FragmentContainerView
import binding.LayoutBinding
import nu.veldezo.event_core.R

/** View binding of fragment_share_result_selfie_page: the map behind the result, its spinner and the race's loading overlay. */
class FragmentShareResultSelfiePageBinding(
    val root: View,
    val progress: ProgressBar,
    val mapContainer: FragmentContainerView,
    val raceLoadingOverlay: View,
) : LayoutBinding {
    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentShareResultSelfiePageBinding(
            view, view.findViewById(R.id.progress), view.findViewById(R.id.mapContainer), view.findViewById(R.id.raceLoadingOverlay),
        )
    }
}
