/*
 * Maps GeoJSON geometry type names to constants and back; fromString needs an exact,
 * case-sensitive match and throws IllegalArgumentException for any other name.
 */
package nu.veldezo.event_core.data.model.geojson

/** A GeoJSON geometry's "type" value. */
enum class GeometryType(private val value: String) {
    POINT("Point"),
    MULIT_POINT("MultiPoint"),
    POLYGON("Polygon"),
    MULTI_POLYGON("MultiPolygon"),
    ;

    fun convertToString(): String = value

    companion object {
        fun fromString(value: String): GeometryType =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown geometry type $value")
    }
}
