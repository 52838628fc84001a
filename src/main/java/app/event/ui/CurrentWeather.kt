package app.event.ui

/**
 * The current weather at the selected event, one row of `current_weather` under the fixed id
 * "current_weather": the same class as [CurrentWeatherEntity], the name the weather code uses.
 */
typealias CurrentWeather = CurrentWeatherEntity
