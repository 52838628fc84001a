/*
 * Reads and writes a GeoJSON MultiPolygon, whose coordinates nest three array levels: polygons,
 * then rings, then positions handled by the injected Position adapter. Members are collected in
 * any order and unknown ones are skipped. Validation happens after the object closes. toJson
 * writes the same three levels back, with "type" first.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.JsonDataException
import geojson.MultiPolygon
import geojson.Position
import moshi.FromJson
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.ToJson
import nu.veldezo.event_core.data.model.geojson.GeometryType
import options.Options

class MultiPolygonJsonAdapter constructor(private val positionAdapter: JsonAdapter<Position>) : JsonAdapter<MultiPolygon>() {

    private companion object {
        /**
         * Index 0 selects "type" and index 1 selects "coordinates" in the when below.
         */
        private val OPTIONS = Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): MultiPolygon {
        var type: GeometryType? = null
        val position = mutableListOf<List<List<Position>>>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    type = try {
                        GeometryType.fromString(reader.nextString())
                    } catch (ex: IllegalArgumentException) {
                        // Unknown type strings make fromString throw IllegalArgumentException, and
                        // that becomes a JsonDataException carrying the original cause.
                        throw JsonDataException("'type' is not of MultiPolygon at ${reader.path}", ex)
                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // One polygon is a list of rings, and each ring list is added even if it
                        // is empty, so [[[]]] yields one polygon holding one empty ring.
                        val coordinate = mutableListOf<List<Position>>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val linePosition = mutableListOf<Position>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                // Null positions from the delegate are skipped, so a ring can end
                                // up shorter than its JSON array.
                                positionAdapter.fromJson(reader)?.let {
                                    linePosition.add(it)
                                }
                            }
                            reader.endArray()
                            coordinate.add(linePosition)
                        }
                        reader.endArray()
                        position.add(coordinate)
                    }
                    reader.endArray()
                }
                else -> {
                    // Unmatched names are consumed with their value to keep the reader positioned
                    // on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (type != GeometryType.MULTI_POLYGON) {
            throw JsonDataException("'type' is not of MultiPolygon at ${reader.path}")
        }

        // Only the outer list is checked for emptiness: "coordinates": [] fails here, while empty
        // polygons or rings pass.
        if (position.isEmpty()) {
            throw JsonDataException("'cooridnates' must bean array of two or more line strings at ${reader.path}")
        }

        return MultiPolygon(position)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: MultiPolygon?) {
        if (value != null) {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.MULTI_POLYGON.convertToString())

            writer.name("coordinates")
            writer.beginArray()
            // Mirrors the reader's nesting: one array per polygon, one per ring, then each
            // position.
            for (coord in value.coordinates) {
                writer.beginArray()
                for (linecoord in coord) {
                    writer.beginArray()
                    for (pos in linecoord) {
                        positionAdapter.toJson(writer, pos)
                    }
                    writer.endArray()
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
