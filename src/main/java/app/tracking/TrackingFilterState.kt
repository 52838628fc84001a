package app.tracking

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
)
