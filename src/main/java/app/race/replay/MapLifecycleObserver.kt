/*
 * Ties a map to a fragment's view lifecycle. observeMap registers this observer on the view
 * lifecycle owner and launches a MapReadyCoroutine in that owner's scope, and the coroutine later
 * stores the configured map in googleMap. On ON_DESTROY the stored map is cleared and the observer
 * removes itself, so the map reference does not outlive the view.
 */
package app.race.replay

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.launch

class MapLifecycleObserver(
    val fragment: Fragment,
    val autoRemove: Boolean = false,
    val onMapReady: (A7.e_2) -> Unit = { }
) : LifecycleEventObserver {

    // Null until the map coroutine finishes setup, and null again after the view is destroyed.
    var googleMap: A7.e_2? = null

    // Must be called once the fragment's view exists, because viewLifecycleOwner throws before
    // that. The callback passed here is the one the coroutine calls. The constructor's onMapReady
    // is not used.
    fun observeMap(mapFragment: SupportMapFragment, onMapReady: (A7.e_2) -> Unit) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(this)
        viewLifecycleOwner.lifecycleScope.launch(block = MapReadyCoroutine(mapFragment, this, onMapReady))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                googleMap = null
                source.lifecycle.removeObserver(this)
            }

            else -> {
                // No-op
            }
        }
    }
}
