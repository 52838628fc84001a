/*
 * Reads and writes a GeoJSON MultiPoint object, passing each coordinate array to the injected
 * Position adapter. fromJson collects "type" and "coordinates" in whatever order they appear and
 * skips other members. It validates them only after the object is closed. toJson always writes
 * "type" before "coordinates".
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.JsonDataException
import geojson.MultiPoint
import geojson.Position
import moshi.FromJson
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.ToJson
import nu.veldezo.event_core.data.model.geojson.GeometryType
import options.Options

@Suppress("DEPRECATION")
class MultiPointJsonAdapter constructor(private val positionAdapter: JsonAdapter<Position>) : JsonAdapter<MultiPoint>() {

    private companion object {
        /**
         * Indices in this list pick the when branches below: 0 is "type" and 1 is "coordinates".
         */
        private val OPTIONS = Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): MultiPoint {
        var type: GeometryType? = null
        val position = mutableListOf<Position>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    type = try {
                        GeometryType.fromString(reader.nextString())
                    } catch (ex: IllegalArgumentException) {
                        // An unrecognised type string makes fromString throw
                        // IllegalArgumentException, which is rewrapped so callers see one JSON
                        // error type with the cause kept.
                        throw JsonDataException("'type' is not of MultiPoint at ${reader.path}", ex)
                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // A null result from the position adapter is dropped rather than stored,
                        // and a repeated "coordinates" key appends to the same list.
                        positionAdapter.fromJson(reader)?.let {
                            position.add(it)
                        }
                    }
                    reader.endArray()
                }
                else -> {
                    // Unknown member names are consumed together with their value so the loop
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run in a fixed order: missing type, wrong type, then empty coordinates. So
        // {"type":"Point"} fails on the type before coordinates are looked at.
        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (type != GeometryType.MULIT_POINT) {
            throw JsonDataException("'type' is not of MultiPoint at ${reader.path}")
        }

        if (position.isEmpty()) {
            throw JsonDataException("'cooridnates' must bean array of one ore more positions ${reader.path}")
        }

        return MultiPoint(position)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: MultiPoint?) {
        if (value != null) {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.MULIT_POINT.convertToString())

            writer.name("coordinates")
            writer.beginArray()
            for (coord in value.coordinates) {
                positionAdapter.toJson(writer, coord)
            }
            writer.endArray()
            writer.endObject()
        } else {
            writer.nullValue()
        }
    }
}
