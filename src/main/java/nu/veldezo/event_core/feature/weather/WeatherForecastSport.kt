package nu.veldezo.event_core.feature.weather

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

// Sports for the weather forecast, each with a key, a title and an icon.
enum class WeatherForecastSport(val key: String, @StringRes val stringRes: Int, @DrawableRes val resId: Int) {
    RUNNING("running", 2132018393, 2131231581),
    CYCLING("cycling", 2132018385, 2131231466),
    WALKING("walking", 2132018396, 2131231615),
    SWIMMING("swimming", 2132018394, 2131231598);

    /**
     * This empty companion lets other files declare companion extensions such as
     * WeatherForecastSport.fromKey.
     */
    companion object
}
