/*
 * Converts SportTransitionHeader to and from a JSON object with the fields sport and duration,
 * using adapters taken from the given Moshi. Unknown fields are skipped; sport must be present and
 * non-null, while duration may be null or missing.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Duration

class SportTransitionHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<SportTransitionHeader>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sport", "duration")

    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(), "sport")

    /**
     * Typed as nullable, so fromJson can keep a null duration without throwing.
     */
    private val durationAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, emptySet(), "duration")

    override fun fromJson(reader: JsonReader): SportTransitionHeader {
        reader.beginObject()
        var sport: Sport? = null
        var duration: Duration? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sport", "sport", reader)
                1 -> duration = durationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // sport is checked only after endObject, so a missing sport throws JsonDataException once
        // the whole object is consumed.
        return SportTransitionHeader(
            sport = sport ?: throw Util.missingProperty("sport", "sport", reader),
            duration = duration
        )
    }

    /**
     * A null value is rejected instead of written; callers that need null support wrap the adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: SportTransitionHeader?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)

        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)

        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(SportTransitionHeader)") }
}
