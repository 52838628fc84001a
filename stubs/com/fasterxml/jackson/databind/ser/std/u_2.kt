// Stand-in for the shrunk internal of Jackson databind (the Map serializer) under the name the
// code calls. g writes the entries as fields of the object that is already open, which is what
// an any-getter needs; serialize wraps them in an object of their own.
package com.fasterxml.jackson.databind.ser.std

import com.fasterxml.jackson.core.e_2
import json.SerializerContext
import json.ValueSerializer

class u_2(private val valueSerializer: ValueSerializer) : ValueSerializer() {

    override fun serialize(value: Any?, generator: e_2, provider: SerializerContext) {
        generator.writeStartObject()
        g(value as Map<*, *>, generator, provider)
        generator.writeEndObject()
    }

    /** A null key is written as the field "null"; a null value as JSON null. */
    fun g(value: Map<*, *>, generator: e_2, provider: SerializerContext) {
        for ((key, entryValue) in value) {
            generator.writeFieldName(key.toString())
            if (entryValue == null) {
                generator.writeNull()
            } else {
                valueSerializer.serialize(entryValue, generator, provider)
            }
        }
    }
}
