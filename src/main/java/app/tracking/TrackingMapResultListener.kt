/*
 * Receives fragment results for the tracking map and routes each bundle by id to a race or
 * point-of-interest selection, or to bottom navigation.
 */
package app.tracking

import android.os.Bundle
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingMapResultListener(
    val fragment: TrackingMapFragment,
    val id: Int
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (id) {
            0 -> {
                // When the bundle lacks the key, -1 is passed.
                fragment.raceDetailViewModel.selectRace(bundle.getLong("key_selected_race", -1L))
            }
            1 -> {
                // Passes null when no point of interest is stored under the key.
                fragment.raceDetailViewModel.selectPoi(bundle.getParcelable<Poi>("key_selected_poi"))
            }
            else -> {
                // Every id other than 0 and 1 ignores the bundle and selects a fixed bottom
                // navigation item.
                fragment.binding.bottomNavigation.setSelectedItemId(2131363567)
            }
        }
    }
}
