package nu.veldezo.event_core.feature.weather

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

// Weather forecast options, each with a title and an icon.
enum class WeatherForecastOption(@StringRes val stringRes: Int, @DrawableRes val resId: Int) {
    /**
     * These are literal resource ids, so they must match the R table of the same build.
     */
    TEMPERATURE(2132018425, 2131231600),
    WIND_SPEED(2132018490, 2131231618),
    PRECIPITATION(2132018080, 2131231570),
    HUMIDITY(2132017661, 2131231505),
    UV_INDEX(2132018474, 2131231459)
}
