package timeline

import android.content.Context
import app.event.ui.ParticipantStats
import datetime.DateTimeUtils
import java.time.Duration
import nu.veldezo.event_core.data.model.Participant

/*
 * A participant as the home list's participant rows show it: name, subtitle and race progress.
 */

/** First and last name. */
fun Participant.fullName(): String = "$firstName $lastName"

/** The start number and the race, as far as they are known ("123 · Marathon"). */
fun Participant.subtitle(): String = listOfNotNull(startNumber?.takeIf { it.isNotBlank() }, race?.name).joinToString(" · ")

/**
 * The participant's progress worked out from the last passing: the distance covered of the race's,
 * the time still needed at the current [Participant.speed] (meters per second), the finish time
 * that gives and the seconds since the passing. Without a passing nothing is covered yet.
 */
fun Participant.calculateStats(): ParticipantStats {
    val now = DateTimeUtils.now()
    val covered = lastPassing?.distance_from_start ?: 0.0
    val total = raceDistance
    val progress = if (total > 0) (covered / total).coerceIn(0.0, 1.0).toFloat() else 0f
    val remaining = if (speed > 0) ((total - covered).coerceAtLeast(0.0) / speed).toLong() else 0L
    val passingTime = lastPassing?.passing_time
    val estimatedFinish = (passingTime ?: now).plusSeconds(remaining)
    val sincePassing = if (passingTime != null) Duration.between(passingTime, now).seconds else 0L
    return ParticipantStats(this, progress, covered, total, remaining, estimatedFinish, sincePassing)
}

/** The race progress in percent (0 to 100), as the progress donuts take it. */
fun ParticipantStats.progress(): Float = raceProgress * 100f

/** The distance for the race state, with its unit; a given [distance] replaces it. */
fun ParticipantStats.format(context: Context, distance: Double?): String = formatDistance(context, distance)
