package app.weather

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * One class serves two roles. The constructor's argument order selects the mode, and invoke
 * branches on it.
 */
class SportListItems private constructor(
    private val mode: Int,
    private val sports: List<WeatherForecastSport>,
    private val onSportSelected: (WeatherForecastSport) -> Unit,
) : (Any?) -> Unit {

    /**
     * Sports first means mode 1, used as the LazyColumn content builder.
     */
    constructor(sports: List<WeatherForecastSport>, onSportSelected: (WeatherForecastSport) -> Unit) : this(1, sports, onSportSelected)

    /**
     * Callback first means mode 0, used to map a chosen index back to a sport.
     */
    constructor(onSportSelected: (WeatherForecastSport) -> Unit, sports: List<WeatherForecastSport>) : this(0, sports, onSportSelected)

    override fun invoke(arg: Any?) {
        // arg must match the mode: an Int within the sports indices in mode 0, else a
        // LazyListScope. Anything else makes the cast or the list lookup throw.
        when (mode) {
            // Receives the selected index and reports the sport at that index
            0 -> onSportSelected(sports[arg as Int])
            // Receives the LazyColumn scope and adds one item per sport
            else -> (arg as LazyListScope).items(sports) { sport ->
                ExploreListItemContent(sport, onSportSelected)
            }
        }
    }
}
