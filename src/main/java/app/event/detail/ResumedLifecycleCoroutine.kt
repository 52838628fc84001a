/*
 * Suspends until the fragment's view lifecycle is resumed. It then sets up the map and starts
 * feeding the race list to setRaceList while the view lives.
 */
package app.event.detail

import androidx.lifecycle.whenResumed
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

suspend fun resumedLifecycleCoroutine(eventDetailBottomSheetFragment: EventDetailBottomSheetFragment) {
    eventDetailBottomSheetFragment.viewLifecycleOwner.lifecycle.whenResumed {
        eventDetailBottomSheetFragment.apply {
            setupMap()
            // If the coroutine was cancelled during setupMap, this throws and the observer is
            // never registered.
            ensureActive()

            viewModel.raceListLiveData.observe(viewLifecycleOwner) { setRaceList(it) }
        }
    }
}
