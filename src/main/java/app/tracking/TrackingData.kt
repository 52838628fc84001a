/*
 * Groups smoothed path points with partial timelines and passings for tracking.
 */
package app.tracking

data class TrackingData(
    val path: List<SmoothLatLng>,
    val timelines: List<PartialTimelineData>,
    val passings: List<Passing>,
)
