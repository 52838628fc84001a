package maplayer

import A7.e_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/** The live map's participant markers, their trail polylines and animations, over the race's route. */
class ParticipantMarkerLayer {
    var map: e_2? = null
    val route = ArrayList<LatLng>()
    val timingLoops = ArrayList<TimingLoop>()
    var listener: ((nu.veldezo.event_core.data.model.Participant) -> Unit)? = null
    val jobs = HashMap<Long, Job>()
    val markers = HashMap<Long, Marker>()
    val polylines = HashMap<Long, Polyline>()

    /** Stops every animation and takes every marker and polyline off the map. */
    fun clear() {
        jobs.values.forEach { it.cancel(null) }
        jobs.clear()
        markers.values.forEach { it.remove() }
        markers.clear()
        polylines.values.forEach { it.remove() }
        polylines.clear()
    }

    companion object {
        /** The first loop after the passing's loop on the route, or null. */
        fun nextLoop(loops: List<TimingLoop>, passing: LivePassing): TimingLoop? {
            val index = passing.timingLoop.routeIndex ?: return null
            return loops.filter { (it.routeIndex ?: -1) > index }.minByOrNull { it.routeIndex!! }
        }
    }
}
