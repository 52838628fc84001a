/*
 * Observes alert strings and shows each as a short toast on the fragment's context.
 */
package tracking

import android.widget.Toast
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Shows the tracking map's alerts (kind 2) as short toasts. */
class TrackingObserver(
    private val fragment: TrackingMapFragment,
    private val kind: Int,
) : Observer<String> {
    override fun onChanged(value: String) {
        // A fragment detached from its context shows nothing.
        val context = fragment.context ?: return
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
