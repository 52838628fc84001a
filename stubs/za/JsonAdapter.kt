// Stand-in for the shrunk copy of Moshi's JsonAdapter: a published Moshi adapter with the shrunk
// names for reading a JSON string (a), writing a value to one (f) and the null-safe wrapper (e).
package za

abstract class JsonAdapter<T> : com.squareup.moshi.JsonAdapter<T>() {

    fun a(json: String): T? = fromJson(json)

    fun f(value: T?): String = toJson(value)

    /** This adapter made null-safe: a JSON null reads as null and null writes as JSON null. */
    fun e(): JsonAdapter<T> {
        val safe = nullSafe()
        return object : JsonAdapter<T>() {
            override fun fromJson(reader: com.squareup.moshi.JsonReader): T? = safe.fromJson(reader)

            override fun toJson(writer: com.squareup.moshi.JsonWriter, value: T?) = safe.toJson(writer, value)
        }
    }
}
