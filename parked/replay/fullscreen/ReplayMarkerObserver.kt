/*
 * Reacts to replay values for the full screen map. A participant id centres the camera on that
 * participant's marker and posts a pager action, while a boolean turns the map's click listener on
 * or off. Which behaviour an instance has is fixed by the constructor that built it, since both
 * constructors take the same two arguments in swapped order.
 */
package replay.fullscreen

import app.jalrinia.CameraUpdates
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import mapclicks.MapClickHandler
import maps.ReplayMap
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import pageractions.PagerAction
import participants.ParticipantKey
import viewposting.ViewPosting

internal class ReplayMarkerObserver : (Any?) -> Unit {
    private val kind: Int
    private val map: ReplayMap
    private val fragment: RaceReplayFullScreenFragment

    /**
     * Map-first argument order selects kind 1, the click toggle.
     */
    constructor(map: ReplayMap, fragment: RaceReplayFullScreenFragment) {
        kind = 1

        this.map = map
        this.fragment = fragment
    }

    /**
     * Fragment-first argument order selects kind 0, the marker focus.
     */
    constructor(fragment: RaceReplayFullScreenFragment, map: ReplayMap) {
        kind = 0

        this.fragment = fragment
        this.map = map
    }

    /**
     * Kind 0 moves the camera to the marker of the given participant and updates the pager;
     * kind 1 enables or disables the map click handling.
     */
    override fun invoke(value: Any?) {
        val map = map

        when (kind) {
            0 -> {
                val participantId = value as Long
                var position: LatLng? = null
                val markers = fragment.replayViewModel.markerStore.markers as LinkedHashMap<ParticipantKey, Marker>
                val marker = markers[ParticipantKey(participantId)]
                if (marker != null) {
                    position = marker.position
                }
                // A participant without a marker leaves the camera where it is, but the pager
                // action below is still posted.
                if (position != null) {
                    map.moveCamera(CameraUpdates.toPosition(position))
                }
                ViewPosting.post(fragment.binding.passingPager, PagerAction(fragment, 1, participantId))
            }

            else -> when (value as Boolean?) {
                // A null value matches neither branch and throws NoWhenBranchMatchedException.
                true -> map.setClickListener(MapClickHandler(7, fragment))
                false -> map.setClickListener(null)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
