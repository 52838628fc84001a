package nu.veldezo.event_core.data.moshi

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import moshi.FromJson
import moshi.ToJson

class LocalDateAdapter {
    /** Reads an ISO date such as "2024-05-01"; null stays null. */
    @FromJson
    fun fromJson(date: String?): LocalDate? = date?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }

    @ToJson
    fun toJson(date: LocalDate?): String? = date?.format(DateTimeFormatter.ISO_LOCAL_DATE)
}
