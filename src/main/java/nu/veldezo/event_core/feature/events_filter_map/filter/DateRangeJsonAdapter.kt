/*
 * Reads and writes DateRange as a JSON object with keys start, end and isPreset, passing each
 * value to an adapter obtained from the given Moshi. fromJson records in a bit mask which
 * defaulted fields were present. When both were, it calls the normal constructor; otherwise it
 * calls the Kotlin synthetic default constructor, found by reflection and cached. toJson writes
 * all three keys and rejects a null DateRange.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class DateRangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DateRange>() {
    /**
     * The order of names fixes the indices selectName returns: 0 start, 1 end, 2 isPreset, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "isPreset")

    private val startAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

    private val endAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "end")

    private val isPresetAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPreset")

    @Volatile
    private var constructorRef: Constructor<DateRange>? = null

    /**
     * The capacity of 31 equals the length of the text built.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DateRange").append(')')
    }

    override fun fromJson(reader: JsonReader): DateRange {
        var start: ZonedDateTime? = null
        var end: ZonedDateTime? = null
        var isPreset: Boolean? = false
        // A set bit means "use the default" for that parameter: reading end clears bit 1 (and -3),
        // and reading isPreset clears bit 2 (and -5). With both read, the mask is -1 & -3 & -5 =
        // -7.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // start may not be an explicit null and must appear at all, or the final build
                // throws missingProperty; end, by contrast, accepts an explicit null.
                0 -> start = startAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> {
                    end = endAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    isPreset = isPresetAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPreset", "isPreset", reader)
                    mask = mask and -5
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only start and end leaves mask at -3, bit 2 still set, so the
        // synthetic constructor uses the default false for isPreset and ignores the value passed.
        return if (mask == -7) {
            DateRange(
                start = start ?: throw Util.missingProperty("start", "start", reader),
                end = end,
                isPreset = isPreset ?: false,
            )
        } else {
            // Some values are missing, so the defaults are filled in by the synthetic constructor
            val localConstructor: Constructor<DateRange> = this.constructorRef
                ?: DateRange::class.java.getDeclaredConstructor(
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The extra arguments are the mask and the Kotlin default-argument marker, passed here
            // as null.
            localConstructor.newInstance(
                start ?: throw Util.missingProperty("start", "start", reader),
                end,
                isPreset,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DateRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        startAdapter.toJson(writer, value.start)
        writer.name("end")
        endAdapter.toJson(writer, value.end)
        writer.name("isPreset")
        isPresetAdapter.toJson(writer, value.isPreset)
        writer.endObject()
    }
}
