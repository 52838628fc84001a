/*
 * Lists app features, each with a display title and the JSON name Moshi maps it from. Each feature
 * checks whether it is enabled by looking itself up in FeatureManager.enabledFeatures.
 */
package nu.veldezo.event_core.global

import com.squareup.moshi.Json
import features.FeatureManager

enum class Feature(val title: String) {

    @Json(name = "live_tracking")
    LIVE_TRACKING("LiveTracking"),

    @Json(name = "rankings")
    RANKINGS("Rankings"),

    @Json(name = "gps_tracking")
    GPS_TRACKING("GPS tracking"),

    @Json(name = "profile")
    PROFILE("Profiel"),

    @Json(name = "tracx_plus")
    TRACX_PLUS("Tracx+"),

    @Json(name = "weather")
    WEATHER("Weather"),

    UNKNOWN("Unknown feature");

    fun isEnabled() = this in FeatureManager.enabledFeatures

    /**
     * Runs block only when isEnabled would return true, using the same membership test.
     */
    fun applyIfEnabled(block: () -> Unit) {
        if (this in FeatureManager.enabledFeatures) block()
    }

}
