/*
 * Parcelable filter preset for one Sport value.
 */
package nu.veldezo.event_core.data.model

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.R

@Parcelize
data class SportPreset(val sport: Sport) : EventFilterPreset(R.string.event_preset_sport) {
    /**
     * Prints Sport(sport=...) instead of the generated SportPreset(...) form.
     */
    override fun toString(): String = "Sport(sport=$sport)"
}
