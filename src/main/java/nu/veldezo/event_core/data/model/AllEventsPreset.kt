/*
 * Parcelable singleton filter preset that passes the all-events string resource id to
 * EventFilterPreset.
 */
package nu.veldezo.event_core.data.model

import kotlinx.parcelize.Parcelize
import nu.veldezo.event_core.R

@Parcelize
object AllEventsPreset : EventFilterPreset(R.string.event_preset_all_events)
