package tracking

import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes [continuation] once the map has finished rendering; [kind] 0 is the tracking map's wait. */
class MapLoadedResumer(
    private val continuation: Continuation<Unit>,
    @Suppress("unused") private val kind: Int,
) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        continuation.resume(Unit)
    }
}
