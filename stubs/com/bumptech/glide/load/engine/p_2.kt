// Stand-in for the shrunk internal of Glide's engine (the EngineJob a load status belongs to) under the
// name the code calls; the code only keeps it, so it has no members here.
package com.bumptech.glide.load.engine

/** The job that runs one load and tells its callbacks about the result. */
open class p_2
