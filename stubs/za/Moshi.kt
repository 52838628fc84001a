// Stand-in for the shrunk copy of Moshi under the name the code calls: the published Moshi, whose
// adapters it hands out as the shrunk JsonAdapter (za.JsonAdapter) that generated adapters hold.
package za

import java.lang.reflect.Type

class Moshi(val moshi: com.squareup.moshi.Moshi) {

    /** The published adapter for [type], named [fieldName] in its errors, as a shrunk JsonAdapter. */
    fun <T> adapter(type: Type, annotations: Set<Annotation>, fieldName: String): JsonAdapter<T> {
        val published = moshi.adapter<T>(type, annotations, fieldName)
        return object : JsonAdapter<T>() {
            override fun fromJson(reader: com.squareup.moshi.JsonReader): T? = published.fromJson(reader)

            override fun toJson(writer: com.squareup.moshi.JsonWriter, value: T?) = published.toJson(writer, value)
        }
    }
}
