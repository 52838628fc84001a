package app.event.ui

import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import java.time.ZonedDateTime

/**
 * A weather alert for the selected event, one row of `weather_alerts`. An [id] of 0 is stored as
 * NULL, so the database assigns one.
 */
data class WeatherAlert2(
    val id: Long,
    val attributionURL: String?,
    val certainty: String?,
    val countryCode: String?,
    val description: String,
    val detailsUrl: String,
    val eventSource: String?,
    val expireTime: ZonedDateTime?,
    val importance: String?,
    val issuedTime: ZonedDateTime?,
    val severity: WeatherAlertSeverity,
    val source: String,
    val urgency: String?,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long
) {
    /**
     * An alert as the weather service reports it, stamped now for the selected event (0 when none).
     * The service's attribution text, update time and region name have no column and are not kept;
     * certainty, importance and event source are not reported and stay null. Without arguments it
     * is the empty alert stored when the service reports none.
     */
    constructor(
        startDate: ZonedDateTime? = null,
        expiryDate: ZonedDateTime? = null,
        detailsUrl: String = "",
        @Suppress("UNUSED_PARAMETER") detailsAttribution: String? = null,
        @Suppress("UNUSED_PARAMETER") formattedUpdatedAt: String? = null,
        @Suppress("UNUSED_PARAMETER") region: String? = null,
        regionCode: String? = null,
        source: String = "",
        sourceUrl: String? = null,
        severity: WeatherAlertSeverity = WeatherAlertSeverity.UNKNOWN,
        urgency: String? = null,
        description: String = ""
    ) : this(
        id = 0L,
        attributionURL = sourceUrl,
        certainty = null,
        countryCode = regionCode,
        description = description,
        detailsUrl = detailsUrl,
        eventSource = null,
        expireTime = expiryDate,
        importance = null,
        issuedTime = startDate,
        severity = severity,
        source = source,
        urgency = urgency,
        lastUpdatedTimestamp = System.currentTimeMillis(),
        selectedEventId = preferences.AppPreferences.getEventId() ?: 0L
    )
}
