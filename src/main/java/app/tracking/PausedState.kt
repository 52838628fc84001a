/*
 * Tracking filter state for a paused participant: paused but not tracking, QR code and forecast
 * shown, permission flags false, GPS flag passed through.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant

data class PausedState(
    val participant: Participant,
    override val gpsEnabled: Boolean,
) : TrackingFilterState(
    isOnboarding = false,
    isTracking = false,
    isPaused = true,
    showQrCode = true,
    showForecast = true,
    permissionsGranted = false,
    gpsEnabled = gpsEnabled,
    locationPermissionAsked = false
) {
    override fun toString(): String = "Paused(participant=$participant, gpsEnabled=$gpsEnabled)"
}
