// Stand-in for the shrunk internal of Bugsnag's Client under the name the code calls: it keeps the
// configuration it was started with and its logger. Nothing is delivered over the network.
package com.bugsnag.android

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class o(context: Context, configuration: s_2) {

    /** The application context, so the client never holds on to an activity. */
    @JvmField
    val a: Context = context.applicationContext ?: context

    /** The settings the client was started with. */
    @JvmField
    val b: r_2 = configuration.b as r_2

    /** The logger for the library's own messages, the one the configuration carries. */
    @JvmField
    val q: i0_2 = b.r

    /** The metadata attached to reports, by section and then by key. */
    @JvmField
    val metadata: MutableMap<String, MutableMap<String, Any>> = ConcurrentHashMap()

    /** Merges [value] into [section]; a null value removes its key. */
    fun addMetadata(section: String, value: Map<String, Any?>) {
        val entries = metadata.getOrPut(section) { ConcurrentHashMap() }
        for ((key, item) in value) {
            if (item == null) entries.remove(key) else entries[key] = item
        }
    }

    /** Removes [section] with all its keys. */
    fun clearMetadata(section: String) {
        metadata.remove(section)
    }

    /** The user that reports are attributed to: id, email and name. */
    var user: Triple<String?, String?, String?> = Triple(null, null, null)
        private set

    fun setUser(id: String?, email: String?, name: String?) {
        user = Triple(id, email, name)
    }
}
