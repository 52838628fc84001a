// Stand-in for the shrunk internal of the measurement code in Play services (an analytics event: its
// name, time and parameters, cloned when an event context is copied) under the name the code calls.
package com.google.android.gms.internal.measurement

/** The event [name] logged at [timestamp] with [params]; clones copy the parameter map. */
class c_2(
    @JvmField val name: String,
    @JvmField val timestamp: Long,
    @JvmField val params: Map<String, Any?>,
) : Cloneable {
    public override fun clone(): Any = c_2(name, timestamp, HashMap(params))
}
