// Stand-in for the shrunk Moshi instance type under the name the code calls: built from a Moshi
// builder, it hands out the published Moshi adapters.
package json

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class JsonFactory(builder: Moshi.Builder) {
    private val moshi: Moshi = builder.build()

    /** The adapter for [type] as qualified by [annotations]; [fieldName] only names it in errors. */
    fun adapter(type: Type, annotations: Set<Annotation>, fieldName: String?): JsonConverter {
        val adapter = moshi.adapter<Any?>(type, annotations, fieldName)
        return object : JsonConverter() {
            override fun fromJson(reader: JsonReader): Any? = adapter.fromJson(reader)

            override fun toJson(writer: JsonWriter, value: Any?) = adapter.toJson(writer, value)
        }
    }
}
