package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * The notification toggles for one event: general news and live tracking updates.
 */
data class EventSettings(
    val general: Boolean,
    @Json(name = "live_tracking") val liveTracking: Boolean,
)
