// Stand-in for the shrunk internal of Glide's engine (the EngineKey that identifies a loaded resource
// in the memory caches) under the name the code calls.
package com.bumptech.glide.load.engine

/** The key of a load: the same model at the same size finds the same active or cached resource. */
data class q_2(val model: Any, val width: Int, val height: Int)
