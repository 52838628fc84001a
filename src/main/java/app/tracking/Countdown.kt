/*
 * A timer state variant whose only content is a java.time Duration.
 */
package app.tracking

import java.time.Duration

data class Countdown(
    val duration: Duration,
) : TimerState
