package app.tracking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * Keeps the map's location updates on while the view model's location job runs: the job replaces
 * the one before it, and when it is cancelled (the screen pauses, or a new job starts)
 * [removeUpdates] takes the updates off again.
 */
fun GpsTrackingViewModel.requestLocationUpdates(removeUpdates: () -> Unit) {
    locationJob?.cancel()
    locationJob = viewModelScope.launch {
        try {
            awaitCancellation()
        } finally {
            removeUpdates()
        }
    }
}
