/*
 * Pairs a Sport with a Duration that may be null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.Duration

@JsonClass(generateAdapter = true)
data class SportTransitionHeader(
    val sport: Sport,
    val duration: Duration?,
)
