package nu.veldezo.event_core.data.moshi

import java.time.Duration
import moshi.FromJson
import moshi.ToJson

class DurationAdapter {
    /** Reads an ISO-8601 duration such as "PT1H2M3.5S"; null stays null. */
    @FromJson
    fun fromJson(duration: String?): Duration? = duration?.let { Duration.parse(it) }

    @ToJson
    fun toJson(duration: Duration?): String? = duration?.toString()
}
