/*
 * Converts ISO offset date-time strings to ZonedDateTime and back, normalising to UTC both ways,
 * and maps null to null.
 */
package nu.veldezo.event_core.data.moshi

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import moshi.FromJson
import moshi.ToJson

class ZonedDateTimeAdapter {
    @FromJson
    fun fromJson(time: String?): ZonedDateTime? {
        time?.let {
            // A time such as 12:00+02:00 is stored as 10:00Z, so the original offset is not kept.
            return ZonedDateTime.parse(time, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .withZoneSameInstant(ZoneOffset.UTC)
        }
        return null
    }

    @ToJson
    fun toJson(time: ZonedDateTime?): String? {
        return time?.run {
            this.withZoneSameInstant(ZoneOffset.UTC)?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
    }
}
