// Stand-in for a shrunk Moshi adapter under the name the code calls: kind 0 is the RFC 3339 date
// adapter of moshi-adapters, which does the work.
package Aa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/** Reads and writes dates as RFC 3339 text, such as "2024-05-01T18:30:00.000Z". */
class f_2(kind: Int) : JsonAdapter<Date>() {

    init {
        require(kind == 0) { "Unknown adapter $kind" }
    }

    private val dates = Rfc3339DateJsonAdapter()

    override fun fromJson(reader: JsonReader): Date? = dates.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Date?) = dates.toJson(writer, value)

    /** This adapter with JSON null read and written as null. */
    fun e(): JsonAdapter<Date> = nullSafe()
}
