package nu.veldezo.event_core.data.model

import android.os.Parcelable
import androidx.annotation.StringRes
import app.event.ui.EventFilter
import countries.CountryCodeParser
import java.io.Serializable

/**
 * A ready-made event filter the event list offers as a chip, shown with the label [labelRes].
 * Presets are Parcelable (the presets are parcelized) and travel in navigation arguments as
 * Serializable.
 */
abstract class EventFilterPreset(@StringRes val labelRes: Int) : Parcelable, Serializable {

    /** The label's string resource, as the filter list reads it. */
    val titleRes: Int
        get() = labelRes

    /** The event filter this preset stands for. */
    val filter: EventFilter
        get() = when (this) {
            is CountryPreset -> EventFilter(country = CountryCodeParser.parse(country))
            is SportPreset -> EventFilter(sport = listOf(sport))
            else -> EventFilter()
        }
}
