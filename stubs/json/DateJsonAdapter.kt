// Stand-in for moshi-adapters' shrunk RFC 3339 date adapter; the int is the shrunk class's
// variant tag, of which 0 (dates) is the only one. The work is done by the published
// Rfc3339DateJsonAdapter.
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

class DateJsonAdapter(kind: Int) : JsonAdapter<Date>() {

    private val delegate = Rfc3339DateJsonAdapter()

    init {
        require(kind == 0) { "Unknown date adapter $kind" }
    }

    override fun fromJson(reader: JsonReader): Date? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Date?) = delegate.toJson(writer, value)
}
