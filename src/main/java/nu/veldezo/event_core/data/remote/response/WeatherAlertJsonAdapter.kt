/*
 * Converts a WeatherAlert to and from a JSON object with twelve named fields, every one required
 * and non-null. The constructor asks the given Moshi for three delegate adapters: one shared by
 * every string field, one for both timestamps and one for severity. fromJson reads the object key
 * by key into nullable locals. It throws at once on an explicit JSON null, skips unknown keys, and
 * throws after the object closes if any key never appeared. toJson writes all twelve fields back
 * in the order of the name list.
 */
package nu.veldezo.event_core.data.remote.response

import Ba.Util
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import ti.m_2
import za.JsonAdapter
import za.JsonReader
import za.JsonWriter
import za.Moshi

class WeatherAlertJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherAlert>() {

    /**
     * Order matters: the when branches in fromJson treat the index from reader.selectName as a
     * position in this list, 0 for attributionURL through 11 for urgency, so inserting a name here
     * shifts every later branch.
     */
    private val options: m_2 = m_2.of(
        "attributionURL", "certainty", "countryCode", "description", "detailsUrl",
        "eventSource", "expireTime", "importance", "issuedTime", "severity", "source", "urgency",
    )

    /**
     * Shared by all nine string fields, even though it is requested under the attributionURL name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "attributionURL")

    /**
     * Used for both expireTime and issuedTime.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "expireTime")

    private val severityAdapter: JsonAdapter<WeatherAlertSeverity> =
        moshi.adapter(WeatherAlertSeverity::class.java, emptySet(), "severity")

    override fun fromJson(reader: JsonReader): WeatherAlert {
        // Each local stays null until its key is read, which is how the checks after the loop tell
        // a missing key from a present one.
        var attributionUrl: String? = null
        var certainty: String? = null
        var countryCode: String? = null
        var description: String? = null
        var detailsUrl: String? = null
        var eventSource: String? = null
        var expireTime: ZonedDateTime? = null
        var importance: String? = null
        var issuedTime: ZonedDateTime? = null
        var severity: WeatherAlertSeverity? = null
        var source: String? = null
        var urgency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once through Util.unexpectedNull, while an
                // absent key only fails after the loop through Util.missingProperty.
                0 -> attributionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attributionURL", "attributionURL", reader
                )

                1 -> certainty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "certainty", "certainty", reader
                )

                2 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "countryCode", "countryCode", reader
                )

                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader
                )

                4 -> detailsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "detailsUrl", "detailsUrl", reader
                )

                5 -> eventSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventSource", "eventSource", reader
                )

                6 -> expireTime = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expireTime", "expireTime", reader
                )

                7 -> importance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "importance", "importance", reader
                )

                8 -> issuedTime = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "issuedTime", "issuedTime", reader
                )

                9 -> severity = severityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "severity", "severity", reader
                )

                10 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "source", "source", reader
                )

                11 -> urgency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "urgency", "urgency", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the next hasNext starts at the following name.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-field checks, so a missing-field error comes
        // only after the whole object has been consumed.
        reader.endObject()
        // Fields are checked in argument order, so if certainty and urgency are both absent the
        // thrown error names certainty.
        return WeatherAlert(
            attributionUrl = attributionUrl ?: throw Util.missingProperty(
                "attributionURL", "attributionURL", reader
            ),
            certainty = certainty ?: throw Util.missingProperty("certainty", "certainty", reader),
            countryCode = countryCode ?: throw Util.missingProperty(
                "countryCode", "countryCode", reader
            ),
            description = description ?: throw Util.missingProperty(
                "description", "description", reader
            ),
            detailsUrl = detailsUrl ?: throw Util.missingProperty(
                "detailsUrl", "detailsUrl", reader
            ),
            eventSource = eventSource ?: throw Util.missingProperty(
                "eventSource", "eventSource", reader
            ),
            expireTime = expireTime ?: throw Util.missingProperty(
                "expireTime", "expireTime", reader
            ),
            importance = importance ?: throw Util.missingProperty(
                "importance", "importance", reader
            ),
            issuedTime = issuedTime ?: throw Util.missingProperty(
                "issuedTime", "issuedTime", reader
            ),
            severity = severity ?: throw Util.missingProperty("severity", "severity", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            urgency = urgency ?: throw Util.missingProperty("urgency", "urgency", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WeatherAlert?) {
        // Null is refused rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, so any output from here carries all the names that fromJson
        // requires.
        writer.beginObject()
        writer.name("attributionURL")
        stringAdapter.toJson(writer, value.attributionUrl)
        writer.name("certainty")
        stringAdapter.toJson(writer, value.certainty)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("detailsUrl")
        stringAdapter.toJson(writer, value.detailsUrl)
        writer.name("eventSource")
        stringAdapter.toJson(writer, value.eventSource)
        writer.name("expireTime")
        zonedDateTimeAdapter.toJson(writer, value.expireTime)
        writer.name("importance")
        stringAdapter.toJson(writer, value.importance)
        writer.name("issuedTime")
        zonedDateTimeAdapter.toJson(writer, value.issuedTime)
        writer.name("severity")
        severityAdapter.toJson(writer, value.severity)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("urgency")
        stringAdapter.toJson(writer, value.urgency)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length: 21 characters for "GeneratedJsonAdapter(", 12 for
     * WeatherAlert and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WeatherAlert").append(')')
    }
}
