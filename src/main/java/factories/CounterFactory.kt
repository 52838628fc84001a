/*
 * Lets Moshi read Int and Long counts from either a JSON number or a numeric string. create picks
 * the adapter by type, and CountAdapter reads a Long before narrowing it.
 */
package factories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Adapters for counts (Int and Long) that the server may send as a number or as a numeric string
 * ("12"). [kind] 1 is the lenient count reading, the only kind.
 */
class CounterFactory(kind: Int) : JsonAdapter.Factory {

    init {
        require(kind == 1) { "Unknown counter factory $kind" }
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Annotated types are left to other adapters.
        if (annotations.isNotEmpty()) return null
        return when (type) {
            // toIntExact throws when the value falls outside Int's range, for example 3000000000.
            // nullSafe lets JSON null through as null.
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> CountAdapter { Math.toIntExact(it) }.nullSafe()
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> CountAdapter { it }.nullSafe()
            else -> null
        }
    }

    private class CountAdapter<T : Number>(private val convert: (Long) -> T) : JsonAdapter<T>() {
        override fun fromJson(reader: JsonReader): T {
            val value = if (reader.peek() == JsonReader.Token.STRING) {
                val text = reader.nextString().trim()
                // Example: "  12 " trims to "12" and becomes 12. "12.5" or "abc" fails
                // toLongOrNull and throws, with the JSON path in the message.
                text.toLongOrNull() ?: throw com.squareup.moshi.JsonDataException(
                    "Expected a count but was \"$text\" at path ${reader.path}"
                )
            } else {
                reader.nextLong()
            }
            return convert(value)
        }

        override fun toJson(writer: JsonWriter, value: T?) {
            // Counts are always written back as JSON numbers, never as strings.
            writer.value(value)
        }
    }
}
