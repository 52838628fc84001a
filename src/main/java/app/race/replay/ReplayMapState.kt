package app.race.replay

import android.content.Context
import android.graphics.Color
import app.core.TaggedHolder
import app.replay.data.ParticipantKey
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Job

// The replay map state is the TaggedHolder of kind 20: first holds the marker job of each
// participant and second the participant's marker; fourth holds the map the markers are drawn on,
// once it is ready.

/** The running marker job of each replayed participant. */
@Suppress("UNCHECKED_CAST")
val TaggedHolder.jobs: LinkedHashMap<ParticipantKey, Job?>
    get() = first as LinkedHashMap<ParticipantKey, Job?>

/** The map marker of each replayed participant. */
@Suppress("UNCHECKED_CAST")
val TaggedHolder.markers: LinkedHashMap<ParticipantKey, Marker?>
    get() = second as LinkedHashMap<ParticipantKey, Marker?>

/** The map the replay markers are drawn on; null until the map is ready. */
var TaggedHolder.replayMap: GoogleMap?
    get() = fourth as GoogleMap?
    set(value) {
        fourth = value
    }

/**
 * Moves the marker of [participantId] to [position], adding it in [color] with [label] as its
 * title when it has none yet. With [following] the camera centres on the marker at [zoomLevel].
 * Without a ready map nothing is drawn. [context] is the screen the map belongs to.
 */
@Suppress("UNUSED_PARAMETER")
fun TaggedHolder.updateMarker(
    participantId: Long,
    zoomLevel: Int,
    following: Boolean,
    position: LatLng,
    context: Context,
    color: Int,
    label: String,
) {
    val map = replayMap ?: return
    val key = ParticipantKey(participantId)
    val marker = markers[key]
    if (marker != null) {
        marker.position = position
        marker.title = label
    } else {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        markers[key] = map.addMarker(
            MarkerOptions()
                .position(position)
                .title(label)
                .icon(BitmapDescriptorFactory.defaultMarker(hsv[0]))
        )
    }
    if (following) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoomLevel.toFloat()))
    }
}

/** The participant whose marker is selected on the replay map, or null. */
var TaggedHolder.selectedKey: ParticipantKey?
    get() = third as ParticipantKey?
    set(value) {
        third = value
    }

/** Keeps the markers and marker jobs of [keys] only: the others' jobs stop and their markers go. */
fun TaggedHolder.setParticipants(keys: List<ParticipantKey>) {
    jobs.keys.filter { it !in keys }.forEach { jobs.remove(it)?.cancel() }
    markers.keys.filter { it !in keys }.forEach { markers.remove(it)?.remove() }
}
