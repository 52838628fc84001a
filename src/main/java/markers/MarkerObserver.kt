package markers

import A7.e_2
import androidx.lifecycle.Observer
import app.race.replay.markers
import app.replay.data.ParticipantKey
import com.google.android.gms.maps.CameraUpdateFactory
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

/** Kind 1: the replay map [map] follows the marker of the selected participant (the view model's marker updates). */
class MarkerObserver(private val fragment: RaceReplayFragment, private val kind: Int, private val map: e_2) : Observer<Long?> {
    override fun onChanged(value: Long?) {
        val marker = value?.let { fragment.viewModel.markerCache.markers[ParticipantKey(it)] } ?: return
        map.map.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
    }
}
