// Stand-in for the shrunk internal of Glide's engine (the listener an EngineResource tells when its
// last user releases it) under the name the code calls.
package com.bumptech.glide.load.engine

fun interface l_2 {
    /** The resource under [key] is no longer used by any request. */
    fun e(key: q_2, resource: r_2)
}
