// Stand-in for the shrunk internal of Glide's engine (the EngineResource that wraps a decoded resource
// with its cache policy, key and release listener) under the name the code calls.
package com.bumptech.glide.load.engine

/**
 * The decoded resource [a]. [b] allows keeping it in the memory cache once released, [c] allows
 * recycling it; [d] is its key and [e] the listener told when it is released.
 */
class r_2(
    @JvmField val a: Any,
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
    @JvmField val d: q_2,
    @JvmField val e: l_2,
)
