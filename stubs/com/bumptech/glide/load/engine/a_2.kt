// Stand-in for the shrunk internal of Glide's engine (the weak reference the active resources keep per
// key) under the name the code calls.
package com.bumptech.glide.load.engine

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A weak reference to an active resource, queued on [queue] once the resource is collected. It keeps
 * the key [a], whether the resource may go to the memory cache [b], and then the wrapped resource [c]
 * itself, so the resource can still be cached after its wrapper is gone.
 */
class a_2(
    @JvmField val a: q_2,
    resource: r_2,
    queue: ReferenceQueue<Any>,
) : WeakReference<Any>(resource, queue) {
    @JvmField
    val b: Boolean = resource.b

    @JvmField
    var c: Any? = if (resource.b) resource.a else null
}
