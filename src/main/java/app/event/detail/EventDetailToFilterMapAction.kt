/*
 * Describes one navigation action to the filter map screen. The action carries only an event id.
 * Each read of arguments builds a new Bundle holding that id, a null filterPreset and requestFocus
 * set to false.
 */
package app.event.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.EventFilterPreset
import java.io.Serializable

/**
 * Class for storing destination actions parameters
 */
data class EventDetailToFilterMapAction(val eventId: Long) : NavDirections {

    /**
     * Returns action destination id
     */
    override val actionId = R.id.action_eventDetailBottomSheetFragment_to_EventsFilterMapFragment

    /**
     * Returns attributes associated with direction
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key type is picked at runtime by whether EventFilterPreset implements Parcelable
            // or Serializable. The stored value is null either way. If it implements neither, no
            // filterPreset key is put.
            if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
                // Avoid using `as Parcelable` to prevent losing (non-)nullability
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("filterPreset", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
                result.putSerializable("filterPreset", null as Serializable?)
            }
            // The destination reads these keys by name, so the strings must match what it expects.
            result.putLong("eventId", this.eventId)
            result.putBoolean("requestFocus", false)
            return result
        }

    /**
     * Mixes the id with the fixed false flag, whose hash is 1237. For example, eventId 2 gives 2 *
     * 31 + 1237 = 1299.
     */
    override fun hashCode(): Int = eventId.hashCode() * 31 + false.hashCode()

    override fun toString() =
        """ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment(filterPreset=null, eventId=$eventId, requestFocus=false)"""
}
