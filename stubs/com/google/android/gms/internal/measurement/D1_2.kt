// Stand-in for the shrunk owner of a measurement handler in Play services: while a (active) is set
// under lock b, messages are posted to handler e.
package com.google.android.gms.internal.measurement

import android.os.Handler

class D1_2(@JvmField val e: Handler) {
    @JvmField
    var b: Any = Any()

    @JvmField
    var a: Boolean = false

    /** Gservices role: whether the provider changed since the cache was filled. */
    @JvmField
    var c: Any = java.util.concurrent.atomic.AtomicBoolean()

    /** Gservices role: the cached string values by key, null until first read. */
    @JvmField
    var d: Any? = null

    /** Gservices role: the caches of typed values. */
    @JvmField
    var f: Any = HashMap<String, Any?>()

    @JvmField
    var g: Any = HashMap<String, Any?>()

    @JvmField
    var h: Any = HashMap<String, Any?>()

    /** Gservices role: the key prefixes loaded in bulk. */
    @JvmField
    var i: Any = arrayOf<String>()
}
