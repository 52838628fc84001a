/*
 * A timer state variant that pairs timer text with participant stats.
 */
package app.tracking

import app.event.ui.ParticipantStats

data class Finished(
    val timerText: String,
    val stats: ParticipantStats,
) : TimerState
