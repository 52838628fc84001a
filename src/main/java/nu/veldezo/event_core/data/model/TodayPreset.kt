/*
 * Parcelable singleton filter preset that passes the today string resource id to
 * EventFilterPreset.
 */
package nu.veldezo.event_core.data.model

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.R

@Parcelize
object TodayPreset : EventFilterPreset(R.string.event_preset_today)
