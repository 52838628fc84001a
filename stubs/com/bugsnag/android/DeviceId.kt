// Stand-in for the shrunk internal of Bugsnag's DeviceId: the persisted device identifier, stored
// as the JSON object {"id": "..."} in the device ID file.
package com.bugsnag.android

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DeviceId(val id: String?) {

    /** Writes this ID as {"id": "..."}; a null ID is written as JSON null. */
    fun toStream(writer: JsonWriter) {
        writer.beginObject()
        writer.name(KEY_ID).value(id)
        writer.endObject()
    }

    companion object {
        private const val KEY_ID = "id"

        /**
         * Reads the object written by toStream. An object without an "id" member gives a DeviceId
         * whose id is null, which callers treat as no stored ID.
         */
        fun fromReader(reader: JsonReader): DeviceId {
            var id: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == KEY_ID && reader.peek() == com.google.gson.stream.JsonToken.STRING) {
                    id = reader.nextString()
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            return DeviceId(id)
        }
    }
}
