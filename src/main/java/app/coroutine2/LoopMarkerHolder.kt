package app.coroutine2

import com.google.android.gms.maps.model.Marker
import nu.veldezo.event_core.data.model.TimingLoop

/** The marker of one timing loop on the map; binding null takes it off the map. */
class LoopMarkerHolder(val marker: Marker) {
    /** The loop the marker shows, or null once it is removed. */
    var loop: TimingLoop? = null
        private set

    fun bind(loop: TimingLoop?) {
        this.loop = loop
        if (loop == null) marker.remove()
    }
}
