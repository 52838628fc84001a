/*
 * Converts SportCount to and from a JSON object with the fields key and count, delegating each
 * field to an adapter taken from the supplied Moshi at construction. Reading accepts the fields in
 * any order and skips unknown ones, but both must appear and be non-null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SportCountJsonAdapter(moshi: Moshi) : JsonAdapter<SportCount>() {

    /**
     * The option indexes follow this order, 0 for key and 1 for count, matching the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "count")

    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(), "key")

    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    override fun fromJson(reader: JsonReader): SportCount {
        reader.beginObject()
        var sport: Sport? = null
        var count: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws JsonDataException here; a repeated key keeps the last
                // value read.
                0 -> sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so a missing key or count throws once the whole
        // object is consumed.
        return SportCount(
            key = sport ?: throw Util.missingProperty("key", "key", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SportCount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        sportAdapter.toJson(writer, value.key)

        writer.name("count")
        countAdapter.toJson(writer, value.count)

        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(SportCount)") }
}
