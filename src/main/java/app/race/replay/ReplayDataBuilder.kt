/*
 * Combines three inputs, with the kind choosing the result. Kind 0 finds each participant's last
 * passing at or before a given time and pairs that list with the race's multiplier, using 1.0 when
 * there is no race. Any other kind wraps the race, passings and duration in ReplayData.
 */
package app.race.replay

import app.event.ui.ParticipantPassings
import comparators.PassingComparator
import java.time.Duration
import nu.veldezo.event_core.data.model.Race
import replaydata.ReplayData

class ReplayDataBuilder(private val kind: Int) : suspend (Any?, Any?, Any?) -> Any {
    override suspend fun invoke(first: Any?, second: Any?, third: Any?): Any {
        return when (kind) {
            0 -> {
                val a = first as List<ParticipantPassings>
                val c = second as Duration
                val b = third as Race?
                // Latest passing of every participant at or before the given time
                Pair(
                    a.map {
                        // lastOrNull depends on the order set by PassingComparator(26).
                        // Participants with no passing by that time are dropped by filterNotNull,
                        // so the list can be shorter than the input.
                        it.passings.sortedWith(PassingComparator(26))
                            .lastOrNull { passing -> passing.time <= c }
                    }.filterNotNull(),
                    b?.multiplier ?: 1.0
                )
            }

            else -> {
                val b = first as Race?
                val a = second as List<ParticipantPassings>
                // The duration is typed as nullable but asserted non-null below, so a null third
                // value throws NullPointerException.
                val c = third as Duration?
                ReplayData(b, a, c!!)
            }
        }
    }
}
