// Stand-in for Bugsnag's Metadata under the name the code calls: an event's metadata by section and
// key, written as a JSON object.
package com.bugsnag.android

class m0_2 : c0_2 {
    private val sections = LinkedHashMap<String, LinkedHashMap<String, Any?>>()

    /** Sets [key] of [section] to [value]. */
    fun a(section: String, key: String, value: Any?) {
        sections.getOrPut(section) { LinkedHashMap() }[key] = value
    }

    override fun toStream(writer: d0_2) {
        writer.H(sections, false)
    }
}
