/*
 * Converts StartupState.EventApp to and from a JSON object whose only field is event, delegating
 * that field to the Event adapter from the given Moshi.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartupState_EventAppJsonAdapter(moshi: Moshi) : JsonAdapter<StartupState.EventApp>() {

    private val options = JsonReader.Options.of("event")

    private val eventAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java, kotlin.collections.emptySet(), "event")

    override fun fromJson(reader: JsonReader): StartupState.EventApp {
        reader.beginObject()
        var event: Event? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Fields other than event are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null event throws here, and a repeated event field keeps the last
                // value read.
                0 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
            }
        }
        reader.endObject()
        // A missing event throws only after endObject has consumed the object.
        return StartupState.EventApp(
            event = event ?: throw Util.missingProperty("event", "event", reader),
        )
    }

    /**
     * Writing null throws NullPointerException; otherwise the object is written with exactly one
     * field.
     */
    override fun toJson(writer: JsonWriter, value: StartupState.EventApp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(StartupState.EventApp)") }
}
