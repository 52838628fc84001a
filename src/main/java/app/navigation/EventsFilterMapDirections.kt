/*
 * Describes the global action to the events filter map, packing an optional filter preset, a focus
 * flag and a fixed eventId of -1 into a Bundle.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import navigation.ProfileSetupNavDirections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.EventFilterPreset

data class EventsFilterMapDirections(val filterPreset: EventFilterPreset?, val requestFocus: Boolean) : ProfileSetupNavDirections {
    override val actionId: Int
        get() = R.id.action_global_events_filter_map

    override val arguments: Bundle
        get() {
        val result = Bundle()
        // The check uses the declared preset class, not the value, so a null preset is still
        // stored; if the class is neither Parcelable nor Serializable, the key is omitted.
        if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            result.putParcelable("filterPreset", this.filterPreset as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            result.putSerializable("filterPreset", this.filterPreset as Serializable?)
        }

        result.putLong("eventId", -1L)
        result.putBoolean("requestFocus", this.requestFocus)
        return result
    }

    // The fixed eventId of -1 takes part in the hash as a third component
    override fun hashCode(): Int {
        // Example: a null preset with requestFocus true gives 0, then 0*31+0 because
        // (-1L).hashCode() is 0, then 0*31+1231 = 1231.
        var result = filterPreset?.hashCode() ?: 0
        result = result * 31 + (-1L).hashCode()
        return result * 31 + requestFocus.hashCode()
    }

    override fun toString(): String =
        "ActionGlobalEventsFilterMapFragment(filterPreset=$filterPreset, eventId=-1, requestFocus=$requestFocus)"
}
