package app.race.mapping

import java.time.Duration
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.SportSplits

/**
 * plus: maps of a participant's LiveData, chosen by [kind]; 2 gives the participant's race as
 * sport splits: the race's timing loops in order; the loop of the last passing carries the time
 * from the start to that passing, the others zero (no time known).
 */
class MappingFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val participant = value as Participant? ?: return emptyList<SportSplits>()
        val race = participant.race ?: return emptyList<SportSplits>()
        val last = participant.lastPassing
        val splits = race.checkpoints.sortedBy { it.distance }.map {
            val time = if (last != null && it.distance == last.distance_from_start) Duration.between(participant.start, last.passing_time) else Duration.ZERO
            Split(it.name, time, it.distance)
        }
        return listOf(SportSplits(race.sport, splits, null))
    }
}
