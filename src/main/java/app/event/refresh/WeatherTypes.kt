package app.event.refresh

import app.weatherkit.WeatherKitApi

/** home2: the hour and alert of the weather service's answers, under the names the forecasts use. */
typealias WeatherHour = WeatherKitApi.Hour
typealias WeatherAlert = WeatherKitApi.Alert
