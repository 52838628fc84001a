package app.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.l_2
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Snapshot of one marker moving along one path segment. When a segment ends, the listener builds a
 * new instance with fraction reset to 0 rather than changing this one.
 */
data class MarkerAnimationData(
    /**
     * The marker we're animating
     */
    val marker: Marker?,

    /**
     * Denotes the accuracy of the marker's position
     */
    val accuracyLine: l_2?,

    /**
     * The [LivePassing] to animate
     */
    val passing: LivePassing,

    /**
     * The index in the path that we're animating out of
     */
    val fromIndex: Int,

    /**
     * The index in the path that we're animating towards
     */
    val toIndex: Int,

    /**
     * How far along this animation is
     */
    val fraction: Float,

    /**
     * The next [TimingLoop] to move towards
     */
    val nextLoop: TimingLoop?,

    /**
     * The [LatLng] coordinate we'll animate out of
     */
    val from: LatLng,

    /**
     * The [LatLng] coordinate we'll animate towards
     */
    val to: LatLng,

    /**
     * The time the animation starts
     */
    val start: Long,

    /**
     * The time the animation should last in between the 2 coordinates
     */
    val timeForSegment: Double,

    /**
     * Whether the marker is waiting
     */
    val isWaiting: Boolean,
)
