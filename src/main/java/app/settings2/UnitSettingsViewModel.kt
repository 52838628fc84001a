/*
 * Holds the fixed set of unit choices the settings screen shows: speed, distance and temperature
 * sections. Each section has a string key and a label resource, and offers two options that pair
 * an enum value with its display string.
 */
package app.settings2

import androidx.lifecycle.MutableLiveData
import app.base.ScopedViewModel
import app.event.ui.ListItem
import app.event.ui.UnitSection
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

class UnitSettingsViewModel() : ScopedViewModel() {
    /**
     * MutableLiveData created with a value hands that list to each observer as soon as it starts
     * observing; the list is built once per view model.
     */
    val unitOptions: MutableLiveData<List<UnitSection>> =
        MutableLiveData(listOf(
            UnitSection("unit_speed", R.string.label_unit_speed, listOf(ListItem(UnitSpeed.KILOMETERS_PER_HOUR, R.string.unit_speed_km), ListItem(UnitSpeed.MILES_PER_HOUR, R.string.unit_speed_mi))),
            UnitSection("unit_distance", R.string.label_unit_distance, listOf(ListItem(UnitDistance.KILOMETERS, R.string.unit_distance_km), ListItem(UnitDistance.MILES, R.string.unit_distance_mi))),
            UnitSection("unit_temperature", R.string.label_unit_temperature, listOf(ListItem(UnitTemperature.CELSIUS, R.string.unit_temperature_c), ListItem(UnitTemperature.FAHRENHEIT, R.string.unit_temperature_f))),
        ));
}
