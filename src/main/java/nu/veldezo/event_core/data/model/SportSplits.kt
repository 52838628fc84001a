package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.Duration

/**
 * splits becomes empty when absent. transition may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SportSplits(
    val sport: Sport,
    val splits: List<Split> = listOf(),
    val transition: Duration?,
) {
    // plus: the splits table's sport header
    /** The sport's time: its last split's, null without splits. */
    val duration: Duration? get() = splits.lastOrNull()?.time
}
