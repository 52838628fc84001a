package nu.veldezo.event_core.data.remote.response

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherAlertSeverity

/** A weather alert as the weather service's alert data set sends it ([WeatherAlertJsonAdapter]). */
data class WeatherAlert(
    val attributionUrl: String,
    val certainty: String,
    val countryCode: String,
    val description: String,
    val detailsUrl: String,
    val eventSource: String,
    val expireTime: ZonedDateTime,
    val importance: String,
    val issuedTime: ZonedDateTime,
    val severity: WeatherAlertSeverity,
    val source: String,
    val urgency: String,
)
