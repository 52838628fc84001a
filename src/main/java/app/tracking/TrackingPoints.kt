package app.tracking

import nu.veldezo.event_core.data.model.LivePassing

/** A point of a race's route on the live map. */
data class SmoothLatLng(val latitude: Double, val longitude: Double)

/** One timing loop of the race on the live map: its id, name and distance from the start in metres. */
data class PartialTimelineData(val id: Long, val name: String, val distance: Double)

/** A participant's passing of a timing loop, as the live map follows it. */
typealias Passing = LivePassing
