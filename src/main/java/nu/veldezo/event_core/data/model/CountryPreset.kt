/*
 * Parcelable filter preset for a single country string.
 */
package nu.veldezo.event_core.data.model

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.R

@Parcelize
data class CountryPreset(val country: String) : EventFilterPreset(R.string.event_preset_country) {
    /**
     * Prints Country(country=...) instead of the generated CountryPreset(...) form.
     */
    override fun toString(): String = "Country(country=$country)"
}
