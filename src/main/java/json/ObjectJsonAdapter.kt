package json

import app.event.ui.NoOpListUpdate
import za.JsonAdapter
import za.JsonReader
import za.JsonWriter

/**
 * Kind 0 skips the value and rejects writes, kind 1 reads an object and returns [delegate], any other
 * kind reads an enveloped value with the adapter held in [delegate].
 */
class ObjectJsonAdapter(
  @JvmField val kind: Int,
  @JvmField val delegate: Any?,
) : JsonAdapter<Any?>() {
  /**
   * The meaning of delegate depends on kind. Kind 0 ignores it when reading, kind 1 returns it as
   * the value, and any other kind casts it to a JsonAdapter.
   */
  override fun fromJson(reader: JsonReader): Any? {
    when (kind) {
      0 -> {
        reader.skipValue()
        return NoOpListUpdate.INSTANCE
      }
      1 -> {
        // Every member is skipped, so the object's contents never affect the result and the same
        // delegate instance is returned each time.
        reader.beginObject()
        while (reader.hasNext()) {
          reader.nextName()
          reader.skipValue()
        }
        reader.endObject()
        return delegate
      }
      else -> {
        reader.beginObject()
        // The envelope's name is promoted so the delegate reads it as its value. endObject runs
        // after the delegate returns, so nothing may follow in that object.
        reader.promoteNameToValue()
        return (delegate as JsonAdapter<*>).fromJson(reader).also { reader.endObject() }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun toJson(
    writer: JsonWriter,
    value: Any?,
  ) {
    when (kind) {
      0 -> {
        // The cast only supplies subtypes for the message. A null value throws
        // NullPointerException from value!! instead.
        delegate as InsertAdapter<Any>
        throw IllegalArgumentException(
          "Expected one of ${delegate.subtypes} but found $value, a ${value!!.javaClass}. Register this subtype.",
        )
      }
      1 -> { // Write an empty object.
        writer.beginObject()
        writer.endObject()
      }
      else -> throw UnsupportedOperationException("@Enveloped is only used to deserialize objects.")
    }
  }

  override fun toString(): String =
    if (kind == 1) {
      "ObjectJsonAdapter<${delegate!!.javaClass.canonicalName}>"
    } else {
      super.toString()
    }
}
