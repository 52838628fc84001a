/*
 * Wires the fragment to its view models by preparing the map, registering LiveData observers and
 * then collecting debounced selections. The observers are tied to viewLifecycleOwner, so they stop
 * when the view is destroyed. The function does not return while the view lives, because the final
 * collection suspends.
 */
package app.tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

suspend fun setupObservers(scope: CoroutineScope, fragment: TrackingMapFragment) {
        fragment.setupMap()
        // Throws cancellation here if the scope was cancelled during setupMap, so no observer is
        // registered.
        scope.ensureActive()
        fragment.trackingViewModel.participantState.observe(fragment.viewLifecycleOwner) { state ->
            fragment.onParticipantStateChanged(state)
        }
        // Kinds 0 and 1 select the race-overlay and participant-focus branches of
        // TrackingMapObserver.
        fragment.trackingViewModel.raceLive.observe(fragment.viewLifecycleOwner, TrackingMapObserver(fragment, 0))
        fragment.trackingViewModel.selectedParticipantIdView.observe(fragment.viewLifecycleOwner, TrackingMapObserver(fragment, 1))
        fragment.trackingViewModel.selectedRaceId.observe(fragment.viewLifecycleOwner) { raceId ->
            fragment.onSelectedRaceIdChanged(raceId)
        }
        fragment.trackingViewModel.mapReadyView.observe(fragment.viewLifecycleOwner) { ready ->
            fragment.onMapReadyChanged(ready)
        }
        fragment.mapViewModel.mapStateLive.observe(fragment.viewLifecycleOwner) { state ->
            fragment.onMapStateChanged(state)
        }
        fragment.trackingViewModel.trackingState.observe(fragment.viewLifecycleOwner) { state ->
            fragment.onTrackingStateChanged(state)
        }

        // Handle debounced marker selection while the view is resumed
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // repeatOnLifecycle restarts this collection on each resume and cancels it on pause,
            // and only returns once the lifecycle is destroyed.
            fragment.trackingViewModel.debouncedSelection.collect { selection ->
                fragment.onDebouncedSelection(selection)
            }
        }
    }
