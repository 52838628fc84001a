package j6

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.event.refresh.SelfieRepository
import app.event.refresh.WeatherRepository
import app.network.SelfieApi
import app.weather.WeatherForecastViewModel
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import rest.RestClient
import selfie.action.SelfieActionViewModel

/** The view models of the weather and selfie screens that the view-model component builds. */
internal val WEATHER_VIEW_MODEL_KEYS: List<String> = listOf(
    WeatherForecastViewModel::class.java.name,
    SelfieActionViewModel::class.java.name,
    selfie.SelfieViewModel::class.java.name,
)

/**
 * Builds the weather view model whose class name is [key]. The forecast sheet's argument is its
 * `date`, which the forecast view model reads as its `day`; a date of today shows the weather now.
 */
internal fun buildWeatherViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel {
    return when (key) {
        WeatherForecastViewModel::class.java.name -> {
            val date = handle.get<String>("date")
            if (date != null && !handle.contains("day")) {
                handle["day"] = date
                handle["isNow"] = ZonedDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME).withZoneSameInstant(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()
            }
            WeatherForecastViewModel(
                handle,
                appComponent.applicationModule.application as Application,
                appComponent.provider50.get() as WeatherRepository,
            )
        }
        SelfieActionViewModel::class.java.name ->
            SelfieActionViewModel(SelfieRepository((appComponent.restClientProvider.get() as RestClient).create(SelfieApi::class.java)))
        selfie.SelfieViewModel::class.java.name -> selfie.SelfieViewModel(
            SelfieRepository((appComponent.restClientProvider.get() as RestClient).create(SelfieApi::class.java)),
            participantRepository(appComponent),
            app.session.SessionStore(appComponent.firebaseTrackerProvider.get() as app.analytics.FirebaseTracker),
        )
        else -> throw IllegalArgumentException("No weather view model bound under $key")
    }
}
