/*
 * A no-argument action for the tracking map whose behaviour is chosen by id. Only id 0 yields a
 * real value, a new GpsStatusMonitor. Every other id runs a side effect and returns Unit.
 */
package app.tracking

import androidx.lifecycle.viewModelScope
import app.event.GpsStatusMonitor
import app.util2.DateTimeUtils
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingMapFunction(
    val fragment: TrackingMapFragment,
    val id: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (id) {
            0 -> {
                return GpsStatusMonitor(fragment.requireContext())
            }
            1 -> {
                // Reloads the race with the id currently held by the tracking view model.
                fragment.trackingViewModel.refreshRace(fragment.trackingViewModel.raceId.value)
            }
            2 -> {
                val viewModel = fragment.mapViewModel
                val callback = TrackingMapFragmentHandler(fragment, 17)
                // The target processing runs in the map view model's scope, with a fragment
                // handler as its callback.
                viewModel.viewModelScope.launch(block = ProcessTargetCoroutine(viewModel, callback))
            }
            3 -> {
                fragment.mapViewModel.requestLocationUpdates(fragment::removeLocationUpdates)
            }
            else -> {
                val navController = fragment.navController
                // The start of the current day in the system zone, formatted as text and passed as
                // the navigation argument for the weather screen.
                val time = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
                val date = DateTimeUtils.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", time)
                androidx.camera.core.c_2.z(navController, ActionTrackingMapToCurrentWeatherInfo(date))
            }
        }
        return Unit
    }
}
