package nu.veldezo.event_core.data.model

import android.content.Context
import datetime.DateTimeUtils
import formatting.formatDuration
import java.time.Duration
import java.time.ZonedDateTime

/*
 * The times and distances of a participant as its status texts show them.
 */

/** Where the participant's race state puts it: before, during or after its race. */
val ParticipantState.raceState: RaceState
    get() = when (this) {
        ParticipantState.BEFORE -> RaceState.BEFORE
        ParticipantState.DURING, ParticipantState.PAUSED, ParticipantState.RESUMED -> RaceState.DURING
        ParticipantState.AFTER, ParticipantState.FINISHED, ParticipantState.DID_NOT_FINISH,
        ParticipantState.DISQUALIFIED, ParticipantState.DID_NOT_START -> RaceState.AFTER
    }

/** The distance the participant covers in its race, in meters: the race's distance. */
val Participant.distance: Double
    get() = raceDistance

/**
 * The time the participant was underway from [from] until [to]; a finish or a pause before [to]
 * ends it there. Never negative.
 */
fun Participant.durationBetween(from: ZonedDateTime, to: ZonedDateTime): Duration {
    val end = finishTime ?: pausedAt ?: to
    val duration = Duration.between(from, end)
    return if (duration.isNegative) Duration.ZERO else duration
}

/**
 * The time a status text shows for this participant. [style] 1 is a time of day: the start before
 * the race, the finish after it (or the last passing when there is no finish), the last passing
 * during it. [style] 2 is the time underway since the start (`1:02:03`).
 */
fun Participant.getTimeText(context: Context, style: Int): String {
    if (style == 2) {
        return durationBetween(start, DateTimeUtils.now()).formatDuration(false)
    }
    val time = when (state.raceState) {
        RaceState.BEFORE -> start
        RaceState.DURING -> lastPassing?.passing_time ?: start
        RaceState.AFTER -> finishTime ?: lastPassing?.passing_time ?: start
    }
    return DateTimeUtils.formatTime(time)
}
