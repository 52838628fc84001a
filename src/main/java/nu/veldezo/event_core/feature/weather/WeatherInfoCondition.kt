/*
 * Each constant pairs a drawable id with a string id. The order is the reverse of
 * WeatherForecastOption's, and the declaration order fixes each constant's ordinal.
 */
package nu.veldezo.event_core.feature.weather

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

// Weather info conditions, each with an icon and a title.
enum class WeatherInfoCondition(@DrawableRes val resId: Int, @StringRes val titleRes: Int) {
    TEMPERATURE(2131231600, 2132018425),
    RAIN_CHANCE(2131231610, 2132018190),
    RAIN_AMOUNT(2131231570, 2132018189),
    WIND_SPEED(2131231618, 2132018490),
    UV_INDEX(2131231459, 2132018474),
    HUMIDITY(2131231505, 2132017661),
    VISIBILITY(2131231478, 2132018480),
    PRESSURE(2131231564, 2132018082)
}
