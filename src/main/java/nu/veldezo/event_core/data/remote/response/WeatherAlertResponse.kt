/*
 * Wraps the single required weatherAlerts object of an alert response.
 */
package nu.veldezo.event_core.data.remote.response

import za.Json
import za.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherAlertResponse(

    @Json(name = "weatherAlerts")
    val weatherAlerts: WeatherAlertData,
)
