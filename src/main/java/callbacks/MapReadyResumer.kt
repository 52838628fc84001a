package callbacks

import A7.e_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with the map, in the wrapper the screens work with, once it is ready;
 * [kind] 2 is the tracking map's wait.
 */
class MapReadyResumer(
    private val continuation: Continuation<e_2>,
    @Suppress("unused") private val kind: Int,
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        continuation.resume(e_2(map))
    }
}
