/*
 * Parcelable singleton filter preset that passes the past string resource id to EventFilterPreset.
 */
package nu.veldezo.event_core.data.model

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.R

@Parcelize
object PastPreset : EventFilterPreset(R.string.event_preset_past)
