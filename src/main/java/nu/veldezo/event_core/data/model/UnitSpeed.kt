package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/** A unit speeds are shown in, with [unitResId] its label. */
enum class UnitSpeed(@StringRes val unitResId: Int) : models.ChatItemHolder {
    KILOMETERS_PER_HOUR(R.string.unit_kmh),
    MILES_PER_HOUR(R.string.unit_mph),
}
