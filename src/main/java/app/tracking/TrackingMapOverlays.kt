package app.tracking

import A7.e_2
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.c_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import event.state.EventState
import mapping.ParticipantMapper
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Draws a race on the tracking map: a marker per checkpoint (tagged with its timing loop) and the
 * route through [route] in the event's accent colour, and fills [timeline] with one entry per
 * checkpoint that hands the checkpoint to [onCheckpointClick]. With a null map only the timeline
 * is filled.
 */
fun Context.addTimelineOverlays(
    map: e_2?,
    checkpoints: List<TimingLoop>,
    route: List<LatLng>,
    timeline: ViewGroup,
    onCheckpointClick: (TimingLoop) -> Unit,
) {
    if (map != null) {
        for (checkpoint in checkpoints) {
            val marker = map.addMarker(
                MarkerOptions()
                    .position(LatLng(checkpoint.latitude, checkpoint.longitude))
                    .title(checkpoint.name)
                    .anchor(0.5f, 0.5f)
                    .zIndex(200f)
            )
            marker?.tag = checkpoint
        }
        if (route.size > 1) {
            map.map.addPolyline(
                PolylineOptions().addAll(route).color(EventState.getAccentColor()).width(8f).zIndex(100f)
            )
        }
    }
    timeline.removeAllViews()
    for (checkpoint in checkpoints) {
        val entry = TextView(this)
        entry.text = checkpoint.name
        entry.setOnClickListener { onCheckpointClick(checkpoint) }
        timeline.addView(entry)
    }
}

/** Moves the map to [checkpoint]. */
fun TrackingMapFragment.onTimelineCheckpointClick(checkpoint: TimingLoop) {
    map?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(checkpoint.latitude, checkpoint.longitude)))
}

/** Opens the detail screen of participant [participantId] in the race shown. */
fun TrackingMapFragment.openParticipantDetail(participantId: Long) {
    val raceId = trackingViewModel.raceId.value ?: -1L
    c_2.z(locationBinding, ParticipantMapper.createDirections(4, participantId, raceId))
}

/** Runs [action] when this view is clicked. */
fun View.bindClick(action: () -> Unit) {
    setOnClickListener { action() }
}
