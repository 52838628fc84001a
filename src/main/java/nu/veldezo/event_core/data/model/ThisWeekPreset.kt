/*
 * Parcelable singleton filter preset that passes the this-week string resource id to
 * EventFilterPreset.
 */
package nu.veldezo.event_core.data.model

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.R

@Parcelize
object ThisWeekPreset : EventFilterPreset(R.string.event_preset_this_week)
