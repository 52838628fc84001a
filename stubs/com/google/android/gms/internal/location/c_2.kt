// Stand-in for the shrunk location API client of Play services: it keeps the registered listeners
// by key, and b unregisters the listener under a key (the int is the method key of the call).
package com.google.android.gms.internal.location

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import googleapi.ListenerKey

open class c_2 {
    private val listeners = HashMap<ListenerKey, Any>()

    /** Registers [listener] under [key]; a listener already under that key is replaced. */
    fun a(key: ListenerKey, listener: Any) {
        synchronized(listeners) {
            listeners[key] = listener
        }
    }

    /**
     * Unregisters the listener under [key]. The task gives true when a listener was removed and
     * false when none was registered. [methodKey] names the call for telemetry only.
     */
    fun b(key: ListenerKey, methodKey: Int): Task<Boolean> {
        val removed = synchronized(listeners) { listeners.remove(key) != null }
        return Tasks.forResult(removed)
    }
}
