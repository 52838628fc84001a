// Stand-in for the shrunk Maps SDK UiSettings that the shrunk GoogleMap hands out: the shrunk
// setters over the published settings.
package A7

import com.google.android.gms.maps.UiSettings

class MapUiSettings(val settings: UiSettings) {
    /** Turns all gestures on or off (setAllGesturesEnabled). */
    fun I(enabled: Boolean) {
        settings.setAllGesturesEnabled(enabled)
    }

    /** Hides the indoor level picker (setIndoorLevelPickerEnabled(false)). */
    fun J() {
        settings.isIndoorLevelPickerEnabled = false
    }

    /** Hides the map toolbar (setMapToolbarEnabled(false)). */
    fun K() {
        settings.isMapToolbarEnabled = false
    }

    /** Hides the built-in my-location button (setMyLocationButtonEnabled(false)). */
    fun L() {
        settings.isMyLocationButtonEnabled = false
    }
}
