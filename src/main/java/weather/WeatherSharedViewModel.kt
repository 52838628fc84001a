package weather

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nu.veldezo.event_core.feature.weather.WeatherForecastOption

/**
 * Weather state shared by the screens of one activity: which forecast measure (temperature, wind,
 * precipitation...) is shown. It starts at the temperature.
 */
class WeatherSharedViewModel : ViewModel() {
    private val _selectedOption = MutableStateFlow(WeatherForecastOption.TEMPERATURE)

    /** The forecast measure on show. */
    val selectedOption: StateFlow<WeatherForecastOption> = _selectedOption.asStateFlow()

    /** Shows [option]'s measure on every screen that shares this view model. */
    fun selectOption(option: WeatherForecastOption) {
        _selectedOption.value = option
    }
}
