// Stand-in for a shrunk Moshi adapter under the name the code calls: kind 1 is the adapter of a
// stateless object, so a JSON object reads as that one instance.
package Aa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads any JSON value as [instance] and writes [instance] as an empty JSON object, which a
 * polymorphic adapter fills with its type label.
 */
class c_2(kind: Int, private val instance: Any) : JsonAdapter<Any>() {

    init {
        require(kind == 1) { "Unknown adapter $kind" }
    }

    override fun fromJson(reader: JsonReader): Any {
        reader.skipValue()
        return instance
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "JsonAdapter(" + instance.javaClass.name + ")"
}
