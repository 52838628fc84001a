// Stand-in for the shrunk internal of Bugsnag's Client under the name the code calls: it keeps the
// configuration it was started with, its logger and the device ID it keeps in the app's files; it
// hands each change of its state to its observers. Nothing is delivered over the network.
package com.bugsnag.android

import android.content.Context
import app.crash.CrashConfig
import java.util.concurrent.CopyOnWriteArrayList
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

    /** Who is told of each state change (metadata, user), in order. */
    @JvmField
    val observers: MutableList<(R0_2) -> Unit> = CopyOnWriteArrayList()

    /** The device ID files; the app keeps the library's default of generating an anonymous ID. */
    @JvmField
    val deviceIdStore: H_2 = H_2(a, A0_2(a), CrashConfig(true), q)

    /** The persisted device ID, made at the first start; null when IDs are off or the file fails. */
    @JvmField
    val deviceId: String? = if (deviceIdStore.d) deviceIdStore.b.loadDeviceId(true) else null

    private fun notifyObservers(event: R0_2) {
        observers.forEach { it(event) }
    }

    /** Merges [value] into [section]; a null value removes its key. */
    fun addMetadata(section: String, value: Map<String, Any?>) {
        val entries = metadata.getOrPut(section) { ConcurrentHashMap() }
        for ((key, item) in value) {
            if (item == null) entries.remove(key) else entries[key] = item
            notifyObservers(if (item == null) H0_2(section, key) else F0_2(section, key, item))
        }
    }

    /** Removes [section] with all its keys. */
    fun clearMetadata(section: String) {
        metadata.remove(section)
        notifyObservers(G0_2(section))
    }

    /** The user that reports are attributed to: id, email and name. */
    var user: Triple<String?, String?, String?> = Triple(null, null, null)
        private set

    fun setUser(id: String?, email: String?, name: String?) {
        user = Triple(id, email, name)
        notifyObservers(Q0_2(c1_2(id, email, name)))
    }
}
