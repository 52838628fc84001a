/*
 * Converts a WeatherAlertResponse to and from a JSON object whose only known key, weatherAlerts,
 * is required and non-null. Parsing that inner object is delegated to the adapter that Moshi
 * supplies for WeatherAlertData.
 */
package nu.veldezo.event_core.data.remote.response

import Ba.Util
import ti.m_2
import za.JsonAdapter
import za.JsonReader
import za.JsonWriter
import za.Moshi

class WeatherAlertResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherAlertResponse>() {

    /**
     * Index 0 from selectName means weatherAlerts, and any other name yields -1 and is skipped.
     */
    private val options: m_2 = m_2.of("weatherAlerts")

    private val weatherAlertDataAdapter: JsonAdapter<WeatherAlertData> =
        moshi.adapter(WeatherAlertData::class.java, emptySet(), "weatherAlerts")

    override fun fromJson(reader: JsonReader): WeatherAlertResponse {
        var weatherAlerts: WeatherAlertData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> weatherAlerts =
                    weatherAlertDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "weatherAlerts", "weatherAlerts", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here, while an explicit null has already failed inside the loop.
        return WeatherAlertResponse(
            weatherAlerts = weatherAlerts ?: throw Util.missingProperty(
                "weatherAlerts", "weatherAlerts", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: WeatherAlertResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weatherAlerts")
        weatherAlertDataAdapter.toJson(writer, value.weatherAlerts)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for WeatherAlertResponse and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("WeatherAlertResponse").append(')')
    }
}
