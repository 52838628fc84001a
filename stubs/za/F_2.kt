// Stand-in for the shrunk copy of Moshi that the code holds as its JSON mapper: built from a
// builder, it hands out adapters by class or by type. The work is done by the published Moshi.
package za

import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class F_2(builder: Moshi.Builder) {

    /** Builds the mapper from the registrations of a shrunk Moshi builder. */
    constructor(builder: dh.l_2) : this(builder.builder)

    /** The published Moshi doing the work, for code that hands it to Moshi-based converters. */
    val moshi: Moshi = builder.build()

    /** The adapter for type. */
    fun <T> a(type: Class<T>): JsonAdapter<T> = wrap(moshi.adapter(type))

    /** The adapter for type with the given qualifier annotations; fieldName names it in errors. */
    fun <T> b(type: Type, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> =
        wrap(moshi.adapter(type, annotations, fieldName))

    private fun <T> wrap(adapter: com.squareup.moshi.JsonAdapter<T>): JsonAdapter<T> = object : JsonAdapter<T>() {
        override fun fromJson(reader: com.squareup.moshi.JsonReader): T? = adapter.fromJson(reader)

        override fun toJson(writer: com.squareup.moshi.JsonWriter, value: T?) = adapter.toJson(writer, value)
    }
}
