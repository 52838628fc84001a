/*
 * Converts a GeoJSON position array to and from Position: the first value is longitude, the second
 * latitude and an optional third altitude. fromJson reads every number first, so [1.0, 2.0, 3.0,
 * 4.0] gives altitude 3.0 and drops 4.0, while fewer than two numbers throws. toJson writes
 * altitude only when it is non-null, so a two-value input round-trips as two values.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.JsonDataException
import geojson.Position
import moshi.FromJson
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.ToJson

class PositionJsonAdapter : JsonAdapter<Position>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Position? {
        val position = mutableListOf<Double>()

        reader.beginArray()
        while (reader.hasNext()) {
            position.add(reader.nextDouble())
        }
        reader.endArray()

        if (position.size < 2) {
            throw JsonDataException("Coordinates must have at least two values, missing values at ${reader.path}")
        }

        val lon = position[0]
        val lat = position[1]
        // The third value is optional
        val alt = position.getOrNull(2)

        return Position(lon, lat, alt)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Position?) {
        if (value != null) {
            writer.beginArray()
            writer.value(value.longitude)
            writer.value(value.latitude)
            value.altitude?.let {
                writer.value(it)
            }
            writer.endArray()
        } else {
            writer.nullValue()
        }
    }
}
