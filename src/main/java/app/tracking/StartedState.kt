/*
 * Tracking filter state for an active participant: tracking and not paused, QR code and forecast
 * shown, permission flags false, GPS flag passed through.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Participant

data class StartedState(
    val participant: Participant,
    override val gpsEnabled: Boolean,
) : TrackingFilterState(
    isOnboarding = false,
    isTracking = true,
    isPaused = false,
    showQrCode = true,
    showForecast = true,
    permissionsGranted = false,
    gpsEnabled = gpsEnabled,
    locationPermissionAsked = false
) {
    override fun toString(): String = "Started(participant=$participant, gpsEnabled=$gpsEnabled)"
}
