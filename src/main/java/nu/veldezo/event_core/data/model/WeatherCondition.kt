/*
 * Weather conditions, each pairing a drawable icon with a string resource that describes it. Icons
 * are shared between conditions, so the icon alone does not identify a condition.
 */
package nu.veldezo.event_core.data.model

import nu.veldezo.event_core.R
import za.m_2

/**
 * description holds a string resource id as a plain Int, not the text itself.
 */
enum class WeatherCondition(val iconRes: Int, val description: Int) {
    @m_2(name = "Clear") CLEAR(R.drawable.ic_weather_clear, R.string.weather_condition_clear),
    @m_2(name = "Cloudy") CLOUDY(R.drawable.ic_weather_cloudy, R.string.weather_condition_cloudy),
    @m_2(name = "Foggy") FOGGY(R.drawable.ic_weather_foggy, R.string.weather_condition_foggy),
    @m_2(name = "Haze") HAZE(R.drawable.ic_weather_haze, R.string.weather_condition_haze),
    /**
     * Reuses the clear icon, so only the description tells this apart from CLEAR.
     */
    @m_2(name = "MostlyClear") MOSTLY_CLEAR(R.drawable.ic_weather_clear, R.string.weather_condition_mostly_clear),
    /**
     * Shares the cloudy icon with CLOUDY.
     */
    @m_2(name = "MostlyCloudy") MOSTLY_CLOUDY(R.drawable.ic_weather_cloudy, R.string.weather_condition_mostly_cloudy),
    @m_2(name = "PartlyCloudy") PARTLY_CLOUDY(R.drawable.ic_weather_partly_cloudy, R.string.weather_condition_partly_cloudy),
    /**
     * From SMOKY to the end, every condition uses the haze icon, the same one as HAZE.
     */
    @m_2(name = "Smoky") SMOKY(R.drawable.ic_weather_haze, R.string.weather_condition_smoky),
    @m_2(name = "Rain") RAIN(R.drawable.ic_weather_haze, R.string.weather_condition_rain),
    @m_2(name = "Drizzle") DRIZZLE(R.drawable.ic_weather_haze, R.string.weather_condition_drizzle),
    @m_2(name = "Snow") SNOW(R.drawable.ic_weather_haze, R.string.weather_condition_snow),
    @m_2(name = "Windy") WINDY(R.drawable.ic_weather_haze, R.string.weather_condition_windy),
    /**
     * The annotation name is plural while the constant is singular, so the two strings are not
     * interchangeable.
     */
    @m_2(name = "Thunderstorms") THUNDERSTORM(R.drawable.ic_weather_haze, R.string.weather_condition_thunderstorms),
    @m_2(name = "Hail") HAIL(R.drawable.ic_weather_haze, R.string.weather_condition_hail),
    @m_2(name = "IsolatedThunderstorms") ISOLATED_THUNDERSTORMS(R.drawable.ic_weather_haze, R.string.weather_condition_isolated_thunderstorms),
    @m_2(name = "StrongStorms") STRONG_STORMS(R.drawable.ic_weather_haze, R.string.weather_condition_strong_storms),
    @m_2(name = "BlowingDust") BLOWING_DUST(R.drawable.ic_weather_haze, R.string.weather_condition_blowing_dust)
}
