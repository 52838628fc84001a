// Stand-in for the shrunk internal of Jackson core (the JSON generator that serializers write
// to) under the name the code calls. The JSON text is written through Gson's JsonWriter.
package com.fasterxml.jackson.core

import com.google.gson.stream.JsonWriter
import java.io.Writer

class e_2(out: Writer) {
    private val writer = JsonWriter(out)

    fun writeStartObject() {
        writer.beginObject()
    }

    fun writeEndObject() {
        writer.endObject()
    }

    fun writeFieldName(name: String) {
        writer.name(name)
    }

    fun writeNull() {
        writer.nullValue()
    }
}
