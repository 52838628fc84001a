package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/**
 * A unit distances are shown in: [length] is the unit in meters, [unitResId] its label.
 */
enum class UnitDistance(val length: Double, @StringRes val unitResId: Int) : models.ChatItemHolder {
    KILOMETERS(1000.0, R.string.unit_kilometers),
    MILES(1609.344, R.string.unit_miles);

    /** How many kilometers one unit is, which scales a time per kilometer to a time per unit. */
    val paceFactor: Double
        get() = length / 1000.0
}
