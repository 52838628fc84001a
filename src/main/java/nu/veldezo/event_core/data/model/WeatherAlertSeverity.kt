/*
 * Alert severity levels, each pairing a string resource with a numeric rank.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R
import za.m_2

/**
 * Severity of a weather alert.
 */
enum class WeatherAlertSeverity(@StringRes val stringRes: Int, val rankOfSeverity: Int) {
    /**
     * Rank 0 is the most severe, and the rank rises by one per level down to UNKNOWN at 4, so
     * sorting by rank in ascending order puts EXTREME first.
     */
    @m_2(name = "extreme") EXTREME(R.string.weather_alert_severity_extreme, 0),
    @m_2(name = "severe") SEVERE(R.string.weather_alert_severity_severe, 1),
    @m_2(name = "moderate") MODERATE(R.string.weather_alert_severity_moderate, 2),
    @m_2(name = "minor") MINOR(R.string.weather_alert_severity_minor, 3),
    @m_2(name = "unknown") UNKNOWN(R.string.weather_alert_severity_unknown, 4)
}
