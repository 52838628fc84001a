package app.race.replay

import androidx.lifecycle.SavedStateHandle
import java.time.Instant

/** What the replay screen keeps across its pause and resume, in the view model's saved state. */
class ReplayStateStore(private val handle: SavedStateHandle) {
    fun put(value: Any?, key: String) {
        handle[key] = value
    }

    fun get(key: String): Any? = handle.get<Any?>(key)
}

/** The span a replay runs over. */
data class ReplayTimeRange(val startTime: Instant, val endTime: Instant)
