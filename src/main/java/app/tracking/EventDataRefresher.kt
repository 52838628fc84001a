package app.tracking

import event.state.EventState

/**
 * Haalt actuele weersinformatie op voor het event.
 *
 * Haalt de lat/lng van het event uit [EventState.eventFlow] (0.0 als die ontbreekt)
 * en roept [WeatherRepository.refreshCurrentWeather] aan met de waarde 60.
 * Bij geldige data wordt het resultaat in [sharedFlow] gezet.
 */
suspend fun RaceDetailViewModel.refreshWeather() {
    // Without an event both coordinates fall back to 0.0, and weather is still requested for that
    // point.
    val lat = EventState.eventFlow.value?.latitude ?: 0.0
    val lng = EventState.eventFlow.value?.longitude ?: 0.0
    val current = weatherRepository.refreshCurrentWeather(lat, lng, 60)

    // A null result leaves sharedFlow unchanged.
    if (current != null) {
        sharedFlow.set(null, current)
    }
}
