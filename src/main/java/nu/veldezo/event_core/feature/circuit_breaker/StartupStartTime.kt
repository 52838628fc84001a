package nu.veldezo.event_core.feature.circuit_breaker

import app.startup.StartupViewModel
import java.time.LocalDateTime

/** The start time that the circuit breaker dialog reported, kept in the activity's saved state. */
fun StartupViewModel.setStartTime(startTime: LocalDateTime) {
    handle[START_TIME_KEY] = startTime
}

private const val START_TIME_KEY = "start_time"
