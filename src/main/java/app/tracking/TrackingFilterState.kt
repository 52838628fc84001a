package app.tracking

import android.location.Location

/**
 * The tracking screen's state, with the flags that decide what the screen offers: whether the
 * onboarding shows, whether tracking runs or is paused, whether the QR code and forecast show,
 * whether location permissions are granted and were asked for, and whether GPS is on. The cases
 * (InitialStatus, StartedState, PausedState, FinishedStatus, DefaultTrackingFilter,
 * GpsTrackingFilter) pass their flags in this order.
 */
abstract class TrackingFilterState(
    val isOnboarding: Boolean,
    val isTracking: Boolean,
    val isPaused: Boolean,
    val showQrCode: Boolean,
    val showForecast: Boolean,
    val permissionsGranted: Boolean,
    open val gpsEnabled: Boolean,
    val locationPermissionAsked: Boolean,
) {
    /** The user's last location as the screen showing this state knows it (GpsTrackingViewModel.trackList); null while none is. */
    var lastLocation: Location? = null

    /** Whether the user's last location is known to the screen. */
    open val hasLastLocation: Boolean get() = lastLocation != null

    /** Whether location updates run: while the screen shows the user's own participant, so that the user's position gets known. */
    open val locationVisible: Boolean get() = this !is DefaultTrackingFilter

    /** Whether a track button shows: while tracking runs or is paused. */
    open val tracksVisible: Boolean get() = isTracking || isPaused

    /** Whether the own track can show (GPS on); otherwise the button shows all tracks. */
    open fun canShowTracks(): Boolean = gpsEnabled

    /** Whether the participants' positions can be shown: while tracking runs or is paused. */
    open val positionsVisible: Boolean get() = isTracking || isPaused

    /** Whether the map's track labels can be switched: while tracking runs. */
    open val trackLabelsVisible: Boolean get() = isTracking

    /** Whether the camera (QR) button shows. */
    open val arVisible: Boolean get() = showQrCode

    /** Whether the information (forecast) button shows. */
    open val infoVisible: Boolean get() = showForecast
}
