package app.tracking

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Race

/**
 * The live map view model's map steps; [kind] picks one:
 * 2: (race, live passings) to the map's [TrackingData] (route, timing loops, the race's passings);
 * 5: the race to its id; 6: (live points of interest, race id) to the points while a race shows;
 * 0, 3, 4: the value as it is (participants, selected participant id, race).
 */
class RaceDetailMappers(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> {
            val (race, passings) = value as Pair<Race?, List<LivePassing>?>
            race?.let {
                TrackingData(
                    path = it.routePoints().map { point -> SmoothLatLng(point.latitude, point.longitude) },
                    timelines = it.timingLoops.map { loop -> PartialTimelineData(loop.id, loop.name, loop.distance) },
                    passings = passings.orEmpty().filter { passing -> passing.raceId.toLong() == it.id },
                )
            }
        }
        5 -> (value as Race?)?.id
        6 -> (value as Pair<*, *>).let { (pois, raceId) -> pois.takeIf { raceId != null } }
        0, 3, 4 -> value
        else -> throw IllegalArgumentException("No race detail mapper of kind $kind")
    }
}
