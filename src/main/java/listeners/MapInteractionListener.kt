package listeners

import app.race.replay.MapLifecycleObserver
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Marker click listener of the app's maps; [kind] picks which map it serves and [receiver] is
 * that map's owner.
 */
class MapInteractionListener(
    private val kind: Int,
    private val receiver: Any,
) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean = when (kind) {
        // Replay map: a click on a participant's marker is consumed while the map is shown, so
        // the map neither re-centres nor opens an info window under the moving replay.
        28 -> (receiver as MapLifecycleObserver).googleMap != null
        else -> false
    }
}
