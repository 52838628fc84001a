// Stand-in for Bugsnag's JSON stream (JsonStream) under the name the code calls: JSON written to a
// character stream through [writer].
package com.bugsnag.android

import android.util.JsonWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class d0_2(out: Writer) {
    @JvmField
    val writer: JsonWriter = JsonWriter(out)

    /** Opens an object. */
    fun g() {
        writer.beginObject()
    }

    /** Closes the object. */
    fun o() {
        writer.endObject()
    }

    /** Writes the name of the next member. */
    fun q(name: String) {
        writer.name(name)
    }

    /** Writes a string, or null. */
    fun I(value: String?) {
        writer.value(value)
    }

    /** Writes a number, or null. */
    fun E(value: Long?) {
        if (value == null) writer.nullValue() else writer.value(value)
    }

    /**
     * Writes any value: streamables write themselves, collections become arrays, maps objects and
     * dates ISO 8601 text in UTC. [redact] asks for redacted keys, which no value here has.
     */
    fun H(value: Any?, redact: Boolean) {
        when (value) {
            null -> writer.nullValue()
            is c0_2 -> value.toStream(this)
            is Collection<*> -> {
                writer.beginArray()
                value.forEach { H(it, redact) }
                writer.endArray()
            }
            is Map<*, *> -> {
                writer.beginObject()
                value.forEach { (key, item) -> writer.name(key.toString()); H(item, redact) }
                writer.endObject()
            }
            is Date -> writer.value(
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(value),
            )
            is Boolean -> writer.value(value)
            is Number -> writer.value(value)
            else -> writer.value(value.toString())
        }
    }
}
