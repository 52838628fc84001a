package nu.veldezo.event_core.data.remote.response

/** The weather service's alert data set ([WeatherAlertResponse.weatherAlerts]): its alerts. */
data class WeatherAlertData(
    val alerts: List<WeatherAlert>,
)
