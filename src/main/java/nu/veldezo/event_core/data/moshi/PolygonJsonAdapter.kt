/*
 * Reads and writes a GeoJSON Polygon, whose coordinates are a list of rings, each a list of
 * positions handled by the injected Position adapter. fromJson gathers "type" and "coordinates" in
 * any order, skips other members, and checks them once the object is closed. toJson writes the two
 * array levels back with "type" first.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.JsonDataException
import geojson.Polygon
import geojson.Position
import moshi.FromJson
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.ToJson
import nu.veldezo.event_core.data.model.geojson.GeometryType
import options.Options

@Suppress("DEPRECATION")
class PolygonJsonAdapter constructor(private val positionAdapter: JsonAdapter<Position>) : JsonAdapter<Polygon>() {

    private companion object {
        /**
         * Index 0 maps to "type" and 1 to "coordinates" in the when below.
         */
        private val OPTIONS = Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Polygon {
        var type: GeometryType? = null
        val position = mutableListOf<List<Position>>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    type = try {
                        GeometryType.fromString(reader.nextString())
                    } catch (ex: IllegalArgumentException) {
                        // fromString signals an unknown type with IllegalArgumentException, which
                        // is rewrapped here as JsonDataException with the cause kept.
                        throw JsonDataException("'type' is not of Polygon at ${reader.path}", ex)
                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Each inner array becomes one ring, and rings are added even if empty. A
                        // null from the delegate is dropped, so [[]] gives one empty ring.
                        val coordinate = mutableListOf<Position>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            positionAdapter.fromJson(reader)?.let {
                                coordinate.add(it)
                            }
                        }
                        reader.endArray()
                        position.add(coordinate)
                    }
                    reader.endArray()
                }
                else -> {
                    // Unmatched names are consumed together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (type != GeometryType.POLYGON) {
            throw JsonDataException("'type' is not of Polygon at ${reader.path}")
        }

        // Only an empty outer list is rejected. Ring count and ring length are not checked, so a
        // single ring of any size passes.
        if (position.isEmpty()) {
            throw JsonDataException("'coordinates' must bean array of two or more line strings at ${reader.path}")
        }

        return Polygon(position)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Polygon?) {
        if (value != null) {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.POLYGON.convertToString())

            writer.name("coordinates")
            writer.beginArray()
            // Each ring gets its own nested array, matching the shape fromJson reads.
            for (coord in value.coordinates) {
                writer.beginArray()
                for (pos in coord) {
                    positionAdapter.toJson(writer, pos)
                }
                writer.endArray()
            }
            writer.endArray()
            writer.endObject()
        } else {
            writer.nullValue()
        }
    }
}
