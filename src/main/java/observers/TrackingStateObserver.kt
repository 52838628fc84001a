package observers

import android.view.View
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** The tracking map's load state (kind 16): the progress overlay shows while a load runs. */
class TrackingStateObserver(
    private val kind: Int,
    private val fragment: TrackingMapFragment,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val visibility = if (value) View.VISIBLE else View.GONE
        fragment.binding.progressBackground.visibility = visibility
        fragment.binding.progressBar.visibility = visibility
    }
}
