package app.tracking

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.TimingLoop

/*
 * What the tracking map orders its participants by: their state, how far they got, the last timing
 * loop they crossed and when, and their position.
 */

/** A timing loop a participant crossed, with its 1-based place among the race's loops. */
data class TimingLoopCrossing(val loop: TimingLoop, val sequenceNumber: Int)

/** The participant's race state. */
val Participant.participantState: ParticipantState
    get() = state

/** The distance in metres from the start at the participant's last passing; 0 before any. */
val Participant.postRaceDistance: Double
    get() = lastPassing?.distance_from_start ?: 0.0

/**
 * The last of the race's timing loops at or before the participant's last passing; null before
 * any passing or when the race's loops are unknown.
 */
val Participant.lastCrossedTimingLoop: TimingLoopCrossing?
    get() {
        val passing = lastPassing ?: return null
        val loops = race?.timingLoops ?: return null
        val index = loops.indexOfLast { it.distance <= passing.distance_from_start }
        return if (index < 0) null else TimingLoopCrossing(loops[index], index + 1)
    }

/** When the participant last passed a timing loop; null before any passing. */
val Participant.lastCrossedTimingLoopTimestamp: ZonedDateTime?
    get() = lastPassing?.passing_time

/** The participant's current position in the race; null when it has none. */
val Participant.position: Int?
    get() = currentPosition
