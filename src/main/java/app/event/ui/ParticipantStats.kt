package app.event.ui

import android.content.Context
import java.time.Duration
import java.time.ZonedDateTime
import datetime.DateTimeUtils
import app.util2.SportUiUtils
import app.prefs.AppPreferences
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.distance
import nu.veldezo.event_core.data.model.durationBetween
import nu.veldezo.event_core.data.model.getTimeText
import nu.veldezo.event_core.data.model.raceState

/**
 * Progress, distances and timing for one participant, picked by race state.
 */
data class ParticipantStats(
    val participant: Participant,
    val progress: Float,
    val distance: Double,
    val totalDistance: Double,
    val estimatedSecondsRemaining: Long,
    val estimatedFinishTime: ZonedDateTime,
    val secondsSincePassing: Long,
) {

    /**
     * The progress depending on the race state: 0 before the start, 1 after the finish.
     */
    val raceProgress: Float
        get() = when (participant.state.raceState) {
            RaceState.BEFORE -> 0f
            RaceState.DURING -> progress
            RaceState.AFTER -> 1f
        }

    /**
     * After the race the participant's own distance replaces the tracked one. Before the start it
     * is always 0.
     */
    fun distanceForState(state: ParticipantState): Double = when (state.raceState) {
        RaceState.BEFORE -> 0.0
        RaceState.DURING -> distance
        RaceState.AFTER -> participant.distance
    }

    /**
     * A non-null distance overrides the state-based one.
     */
    fun formatDistance(context: Context, distance: Double? = null) =
        SportUiUtils.formatDistance(distance ?: distanceForState(participant.state), context, true)

    /**
     * The time depending on the race state:
     * - BEFORE: empty string
     * - DURING: the participants estimated arrival time
     * - AFTER: Shows --:-- for DNFs and disqualifications and the finish time for the others
     */
    val timeLabel: String
        get() = when (participant.state.raceState) {
            RaceState.BEFORE -> ""
            RaceState.DURING -> DateTimeUtils.formatTime(estimatedFinishTime)
            // DNF and disqualified always show --:--, even when a finish time exists. Other
            // finished states fall back to the estimate when finishTime is null.
            RaceState.AFTER -> when (participant.state) {
                ParticipantState.DID_NOT_FINISH -> "--:--"
                ParticipantState.DISQUALIFIED -> "--:--"
                else -> DateTimeUtils.formatTime(participant.finishTime ?: estimatedFinishTime)
            }
        }

    /**
     * The average pace of this participant, in minutes per kilometer or minutes per mile depending on
     * the selected distance unit.
     */
    fun formatPace(): String {
        val unitDistance = AppPreferences.unitDistance()

        val distance = distanceForState(participant.state)

        // Zero or negative distance gives a zero duration, so the pace below never divides by
        // zero.
        val duration = if (distance <= 0) {
            Duration.ZERO
        } else {
            participant.durationBetween(participant.start, DateTimeUtils.now())
        }

        // This also catches a zero duration from durationBetween, which shows --:-- instead of a
        // zero pace.
        val pace = if (duration == Duration.ZERO) {
            "--:--"
        } else {
            // Duration is divided by the distance in KILOMETERS.length units and scaled by
            // paceFactor. For example, 1,800,000 ms over 5 units with paceFactor 1 gives 360,000
            // ms, shown as 6:00.
            DateTimeUtils.formatDuration(
                Duration.ofMillis((duration.toMillis() / (distance / UnitDistance.KILOMETERS.length) * unitDistance.paceFactor).toLong()), PaceFormatter(), true
            )
        }

        return pace
    }

    /**
     * The amount of time that has passed since the latest passing of the [participant],
     * together with the distance of that passing.
     *
     * - If <1 minute: only the distance
     * - If <1 hour: in minutes
     * - If <24 hours: in hours
     * - Otherwise: in days
     *
     */
    fun formatTimeRemaining(context: Context): String {
        // Negative gaps count as zero. Integer division truncates, so 119 seconds is 1 minute.
        val timeSinceLastPassingMinutes = (secondsSincePassing / 60).coerceAtLeast(0)

        val unitDistance = context.getString(AppPreferences.unitDistance().unitResId)
        // Without a last passing the distance shows as 0.
        val distanceFromStart =
            SportUiUtils.formatDistance(participant.lastPassing?.distance_from_start ?: 0.0, context, false)

        return when {
            // Under one minute only the distance is shown, with no elapsed time.
            timeSinceLastPassingMinutes < 1 -> context.getString(
                R.string.text_last_seen,
                distanceFromStart,
                unitDistance
            )
            timeSinceLastPassingMinutes < 60 -> context.getString(
                R.string.text_time_remaining_minutes,
                timeSinceLastPassingMinutes,
                distanceFromStart,
                unitDistance
            )
            // Hours and days are truncated: 150 minutes shows 2 hours, 2,000 minutes shows 1 day.
            timeSinceLastPassingMinutes < 24 * 60 -> context.getString(
                R.string.text_time_remaining_hours,
                timeSinceLastPassingMinutes / 60,
                distanceFromStart,
                unitDistance
            )
            else -> context.getString(
                R.string.text_time_remaining_days,
                timeSinceLastPassingMinutes / (24 * 60),
                distanceFromStart,
                unitDistance
            )
        }
    }

    /**
     * The text to describe the current status of this participant
     */
    fun getStatusText(context: Context, state: ParticipantState? = null, distance: Double): String = when (state ?: participant.state) {
        // The during text uses the given distance, not distanceForState. A passed state only picks
        // which text is shown.
        ParticipantState.BEFORE -> context.getString(
            R.string.text_before, participant.getTimeText(context, 1))
        ParticipantState.PAUSED,
        ParticipantState.DURING,
        ParticipantState.RESUMED,
        -> context.getString(
            R.string.text_during,
            SportUiUtils.formatDistance(distance, context, false),
            participant.getTimeText(context, 2)
        )
        ParticipantState.AFTER,
        ParticipantState.FINISHED,
        -> context.getString(
            R.string.text_finished, participant.getTimeText(context, 1))
        ParticipantState.DID_NOT_FINISH -> context.getString(
            R.string.text_dnf)
        ParticipantState.DISQUALIFIED -> context.getString(
            R.string.text_disqualified)
        ParticipantState.DID_NOT_START -> context.getString(
            R.string.text_dns)
    }

    /**
     * Unlike getStatusText, the during text takes its distance from participant.state even when
     * another state is passed.
     */
    fun getShortStatusText(context: Context, state: ParticipantState? = null): String =
        when (state ?: participant.state) {
            ParticipantState.BEFORE -> context.getString(
                R.string.text_before, participant.getTimeText(context, 1)
            )
            ParticipantState.PAUSED,
            ParticipantState.DURING,
            ParticipantState.RESUMED,
            -> context.getString(
                R.string.text_during,
                SportUiUtils.formatDistance(distanceForState(participant.state), context, false),
                participant.getTimeText(context, 1),
            )
            ParticipantState.AFTER,
            ParticipantState.FINISHED,
            -> context.getString(
                R.string.text_finished, participant.getTimeText(context, 1)
            )
            ParticipantState.DID_NOT_FINISH -> context.getString(
                R.string.text_dnf
            )
            ParticipantState.DISQUALIFIED -> context.getString(
                R.string.text_disqualified
            )
            ParticipantState.DID_NOT_START -> context.getString(
                R.string.text_dns
            )
        }

    // tracking: the members the live map's participant card (app.tracking.ParticipantCardContent) reads.
    /** The status text at [distance] from the start (the card of a participant waiting at a loop). */
    fun getProgress(context: Context, state: ParticipantState?, distance: Double): String = getStatusText(context, state, distance)

    /** How far along the race the participant is, 0 to 1. */
    fun getProgressFraction(): Float = progress

    /** The distance covered, as the card's distance text. */
    fun formatDistanceText(context: Context): String = formatDistance(context)
}
