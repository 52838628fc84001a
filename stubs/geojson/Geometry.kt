// Stand-in for the GeoJSON library's geometry types under the short package `geojson` that the
// app's Moshi adapters (data/moshi) read and write: a position and the point, multi-point,
// polygon and multi-polygon that hold positions.
package geojson

data class Position(val longitude: Double, val latitude: Double, val altitude: Double? = null)

data class Point(val coordinates: Position)

data class MultiPoint(val coordinates: List<Position>)

data class Polygon(val coordinates: List<List<Position>>)

data class MultiPolygon(val coordinates: List<List<List<Position>>>)
