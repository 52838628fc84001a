package maplayer

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/** One marker move along one route step: from [start] to [end] over [duration] milliseconds from [startTime]. */
data class MarkerAnimation(
    val marker: Marker?,
    val polyline: Polyline?,
    val passing: LivePassing,
    val startIndex: Int,
    val endIndex: Int,
    val fraction: Float,
    val nextLoop: TimingLoop?,
    val start: LatLng,
    val end: LatLng,
    val startTime: Long,
    val duration: Double,
    val stopped: Boolean,
)
