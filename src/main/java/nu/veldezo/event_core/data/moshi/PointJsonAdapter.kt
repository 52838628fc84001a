/*
 * Reads and writes a GeoJSON Point whose "coordinates" is a single position, parsed and written by
 * the injected Position adapter. Members may come in any order and unknown ones are skipped. Type
 * and coordinates are validated only after the object is closed.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.JsonDataException
import geojson.Point
import geojson.Position
import moshi.FromJson
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.ToJson
import nu.veldezo.event_core.data.model.geojson.GeometryType
import options.Options

@Suppress("DEPRECATION")
class PointJsonAdapter constructor(
    private val positionAdapter: JsonAdapter<Position>,
) : JsonAdapter<Point>() {

    private companion object {
        /**
         * Index 0 is "type" and index 1 is "coordinates" for the when below.
         */
        private val OPTIONS = Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Point {
        var type: GeometryType? = null
        var position: Position? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    type = try {
                        GeometryType.fromString(reader.nextString())
                    } catch (ex: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of Point at ${reader.path}", ex)
                    }
                }

                1 -> {
                    // A repeated "coordinates" key overwrites the earlier value. A null from the
                    // delegate leaves position null, which fails the check below.
                    position = positionAdapter.fromJson(reader)
                }

                else -> {
                    // Unmatched names are consumed together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The type checks come first, so an object with a wrong type and no coordinates reports
        // the type error.
        if (type == null) {
            throw JsonDataException("Requires field : type is missing at ${reader.path}")
        }
        if (type != GeometryType.POINT) {
            throw JsonDataException("type is not of Point at ${reader.path}")
        }

        if (position == null) {
            throw JsonDataException("Requires field : coordinates is missing at ${reader.path}")
        }

        return Point(position)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Point?) {
        if (value != null) {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.POINT.convertToString())

            writer.name("coordinates")
            // No array is opened here because the position adapter writes its own array.
            positionAdapter.toJson(writer, value.coordinates)
            writer.endObject()
        } else {
            writer.nullValue()
        }
    }
}
