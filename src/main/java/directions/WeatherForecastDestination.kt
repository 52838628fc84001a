package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * Opens the weather forecast for [date], an ISO-8601 timestamp the forecast screen reads back as
 * its "date" argument.
 */
class WeatherForecastDestination(val date: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_open_weather_forecast

    override val arguments: Bundle
        get() = Bundle().apply { putString("date", date) }
}
