package nu.veldezo.event_core.gps_tracking

import android.location.Location
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop

/** Finds the timing loop of [race] that a location of the tracked participant passes. */
class TimelineValidator(private val race: Race) {
    /**
     * The first loop on the course after the one [lastPassing] names (from the start when none was
     * passed) within [RADIUS] metres of [location]; null when none is that close, or when [time]
     * comes before the last passing.
     */
    fun findTimingLoop(location: Location, time: ZonedDateTime, lastPassing: LastGpsPassing, distance: Double): TimingLoop? {
        val loops = race.timingLoops
        val after = loops.indexOfFirst { it.id == lastPassing.loop?.id }
        if (lastPassing.time != null && time.isBefore(lastPassing.time)) return null
        return loops.drop(after + 1).firstOrNull { loop ->
            val metres = FloatArray(1)
            Location.distanceBetween(location.latitude, location.longitude, loop.latitude, loop.longitude, metres)
            metres[0] <= RADIUS
        }
    }

    companion object {
        const val RADIUS = 50.0
    }
}
