/*
 * Converts between a JSON object and HourlyData using Moshi's streaming reader and writer. The
 * constructor fetches one delegate adapter per value type from the given Moshi instance, and every
 * property of that type shares it. fromJson collects each key into a nullable local and builds
 * HourlyData only after the whole object is consumed. As a result, a null value fails at its own
 * key, while an absent key fails at the end. toJson writes all eighteen keys in the same fixed
 * order as the options list.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.ZonedDateTime

/**
 * Must be built with a Moshi that can supply adapters for WeatherCondition and ZonedDateTime,
 * because the property initializers below request them and moshi.adapter throws during
 * construction when none is found.
 */
class HourlyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HourlyData>() {

    /**
     * The position of each name here is the value selectName returns and the branch number in
     * fromJson. Reordering, inserting or removing a name therefore requires renumbering every
     * branch; for example "uvIndex" is position 13 and must stay paired with branch 13.
     */
    private val options = JsonReader.Options.of("cloudCover",
        "conditionCode",
        "daylight",
        "forecastStart",
        "humidity",
        "precipitationAmount",
        "precipitationChance",
        "precipitationIntensity",
        "precipitationType",
        "pressure",
        "pressureTrend",
        "temperature",
        "temperatureApparent",
        "uvIndex",
        "visibility",
        "windDirection",
        "windGust",
        "windSpeed")

    /**
     * Shared by all eleven Double properties; the trailing name only identifies the field in
     * Moshi's lookup error messages.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(),
        "cloudCover")

    /**
     * Comes from the Moshi instance, so how conditionCode values map to WeatherCondition is
     * decided by whatever that instance registers.
     */
    private val conditionCodeAdapter =
            moshi.adapter<WeatherCondition>(WeatherCondition::class.java, emptySet(), "conditionCode")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "daylight")

    private val zonedDateTimeAdapter = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(),
        "forecastStart")

    /**
     * Serves both precipitationType and pressureTrend, which stay free-form strings rather than
     * enums.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "precipitationType")

    /**
     * Serves both uvIndex and windDirection.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
        "uvIndex")

    /**
     * Accumulates fields in nullable locals because JSON keys may arrive in any order. A repeated
     * key overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): HourlyData {
        var cloudCover: Double? = null
        var conditionCode: WeatherCondition? = null
        var daylight: Boolean? = null
        var forecastStart: ZonedDateTime? = null
        var humidity: Double? = null
        var precipitationAmount: Double? = null
        var precipitationChance: Double? = null
        var precipitationIntensity: Double? = null
        var precipitationType: String? = null
        var pressure: Double? = null
        var pressureTrend: String? = null
        var temperature: Double? = null
        var temperatureApparent: Double? = null
        var uvIndex: Int? = null
        var visibility: Double? = null
        var windDirection: Int? = null
        var windGust: Double? = null
        var windSpeed: Double? = null
        // The reader must be positioned at an object; a JSON array or primitive here makes
        // beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for an unlisted key. For
            // {"humidity": 0.7, "source": "x"} it yields 4, then -1.
            when (reader.selectName(options)) {
                // The elvis turns an explicit JSON null into an immediate exception naming the
                // key, which is separate from the missing-key error thrown when the object is
                // built.
                0 -> cloudCover = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("cloudCover",
                    "cloudCover", reader)
                1 -> conditionCode = conditionCodeAdapter.fromJson(reader) ?: throw unexpectedNull("conditionCode", "conditionCode", reader)
                2 -> daylight = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("daylight", "daylight", reader)
                3 -> forecastStart = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("forecastStart", "forecastStart", reader)
                4 -> humidity = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("humidity", "humidity", reader)
                5 -> precipitationAmount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("precipitationAmount", "precipitationAmount", reader)
                6 -> precipitationChance = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("precipitationChance", "precipitationChance", reader)
                7 -> precipitationIntensity = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("precipitationIntensity", "precipitationIntensity", reader)
                8 -> precipitationType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("precipitationType", "precipitationType", reader)
                9 -> pressure = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("pressure", "pressure", reader)
                10 -> pressureTrend = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pressureTrend", "pressureTrend", reader)
                11 -> temperature = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("temperature", "temperature", reader)
                12 -> temperatureApparent = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("temperatureApparent", "temperatureApparent", reader)
                13 -> uvIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull("uvIndex", "uvIndex", reader)
                14 -> visibility = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("visibility", "visibility", reader)
                15 -> windDirection = intAdapter.fromJson(reader) ?: throw unexpectedNull("windDirection", "windDirection", reader)
                16 -> windGust = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("windGust", "windGust", reader)
                17 -> windSpeed = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("windSpeed", "windSpeed", reader)
                -1 -> {
                    // Unknown keys are discarded, both name and value, so extra server fields do
                    // not break parsing but are lost on a round trip through toJson.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs before any missing-key check, so a successful parse leaves the reader past the
        // closing brace, ready for the next value, such as the next element of an array.
        reader.endObject()
        // Any local still null here means its key never appeared; the first absent property in
        // argument order is the one reported.
        return HourlyData(
                cloudCover = cloudCover ?: throw missingProperty("cloudCover", "cloudCover", reader),
                conditionCode = conditionCode ?: throw missingProperty("conditionCode", "conditionCode", reader),
                daylight = daylight ?: throw missingProperty("daylight", "daylight", reader),
                forecastStart = forecastStart ?: throw missingProperty("forecastStart", "forecastStart", reader),
                humidity = humidity ?: throw missingProperty("humidity", "humidity", reader),
                precipitationAmount = precipitationAmount ?: throw missingProperty("precipitationAmount", "precipitationAmount", reader),
                precipitationChance = precipitationChance ?: throw missingProperty("precipitationChance", "precipitationChance", reader),
                precipitationIntensity = precipitationIntensity ?: throw missingProperty("precipitationIntensity", "precipitationIntensity", reader),
                precipitationType = precipitationType ?: throw missingProperty("precipitationType", "precipitationType", reader),
                pressure = pressure ?: throw missingProperty("pressure", "pressure", reader),
                pressureTrend = pressureTrend ?: throw missingProperty("pressureTrend", "pressureTrend", reader),
                temperature = temperature ?: throw missingProperty("temperature", "temperature", reader),
                temperatureApparent = temperatureApparent ?: throw missingProperty("temperatureApparent", "temperatureApparent", reader),
                uvIndex = uvIndex ?: throw missingProperty("uvIndex", "uvIndex", reader),
                visibility = visibility ?: throw missingProperty("visibility", "visibility", reader),
                windDirection = windDirection ?: throw missingProperty("windDirection", "windDirection", reader),
                windGust = windGust ?: throw missingProperty("windGust", "windGust", reader),
                windSpeed = windSpeed ?: throw missingProperty("windSpeed", "windSpeed", reader)
        )
    }

    /**
     * Has no null handling of its own, unlike fromJson's per-key checks; wrapping the adapter with
     * nullSafe() lets a null HourlyData be written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HourlyData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written unconditionally in options order, so the output always
        // contains exactly the eighteen known keys.
        writer.beginObject()
        writer.name("cloudCover")
        doubleAdapter.toJson(writer, value_.cloudCover)
        writer.name("conditionCode")
        conditionCodeAdapter.toJson(writer, value_.conditionCode)
        writer.name("daylight")
        booleanAdapter.toJson(writer, value_.daylight)
        writer.name("forecastStart")
        zonedDateTimeAdapter.toJson(writer, value_.forecastStart)
        writer.name("humidity")
        doubleAdapter.toJson(writer, value_.humidity)
        writer.name("precipitationAmount")
        doubleAdapter.toJson(writer, value_.precipitationAmount)
        writer.name("precipitationChance")
        doubleAdapter.toJson(writer, value_.precipitationChance)
        writer.name("precipitationIntensity")
        doubleAdapter.toJson(writer, value_.precipitationIntensity)
        writer.name("precipitationType")
        stringAdapter.toJson(writer, value_.precipitationType)
        writer.name("pressure")
        doubleAdapter.toJson(writer, value_.pressure)
        writer.name("pressureTrend")
        stringAdapter.toJson(writer, value_.pressureTrend)
        writer.name("temperature")
        doubleAdapter.toJson(writer, value_.temperature)
        writer.name("temperatureApparent")
        doubleAdapter.toJson(writer, value_.temperatureApparent)
        writer.name("uvIndex")
        intAdapter.toJson(writer, value_.uvIndex)
        writer.name("visibility")
        doubleAdapter.toJson(writer, value_.visibility)
        writer.name("windDirection")
        intAdapter.toJson(writer, value_.windDirection)
        writer.name("windGust")
        doubleAdapter.toJson(writer, value_.windGust)
        writer.name("windSpeed")
        doubleAdapter.toJson(writer, value_.windSpeed)
        writer.endObject()
    }

    /**
     * Returns a fixed label for debugging; 32 is only the builder's initial capacity.
     */
    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(HourlyData)") }
    }
}
