/*
 * Waits for the map from the fragment, then waits for a second callback on that map, and only then
 * configures it and hands it on. Setup applies a style loaded from a raw resource and passes the
 * observer's autoRemove flag to the settings object. It then attaches a MapInteractionListener
 * bound to the observer, stores the map on the observer and calls onMapReady last.
 */
package app.race.replay

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.MapInteractionListener

class MapReadyCoroutine(
    private val mapFragment: SupportMapFragment,
    private val lifecycleObserver: MapLifecycleObserver,
    private val onMapReady: (A7.e_2) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(lifecycleScope: CoroutineScope) {
        // Wait until the map is available, then until it has finished loading
        val map = suspendCancellableCoroutine<A7.e_2> { continuation ->
            mapFragment.i { googleMap -> continuation.resume(googleMap) }
        }
        // This wait cannot be cancelled, so a cancellation that arrives during it is only noticed
        // at the ensureActive check below.
        suspendCoroutine<Unit> { continuation ->
            map.k { continuation.resume(Unit) }
        }
        // Stops before requireContext, which would throw if the fragment were no longer attached.
        lifecycleScope.ensureActive()
        val autoRemove = lifecycleObserver.autoRemove

        map.g(MapStyleOptions.loadRawResourceStyle(lifecycleObserver.fragment.requireContext(), 2131952113))
        val uiSettings = map.e()
        uiSettings.I(autoRemove)
        uiSettings.L()
        uiSettings.J()
        uiSettings.K()
        map.m(0, 0)
        map.l(MapInteractionListener(28, lifecycleObserver))

        // The map is published to the observer before onMapReady runs, so the callback can already
        // rely on googleMap.
        lifecycleObserver.googleMap = map

        // A second check means onMapReady is skipped if the scope was cancelled during setup.
        lifecycleScope.ensureActive()
        onMapReady(map)
    }
}
