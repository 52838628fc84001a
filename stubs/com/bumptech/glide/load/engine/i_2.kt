// Stand-in for the shrunk internal of Glide's engine (a decode job, built by a pooled factory) under
// the name the code calls.
package com.bumptech.glide.load.engine

import pool.BufferPool
import source.SourceFactory

/**
 * A decode job. It keeps the provider of the disk cache it reads and writes through, and the pool
 * it is handed back to once it is released, so jobs are reused instead of reallocated.
 */
class i_2(
    @JvmField val diskCacheProvider: SourceFactory,
    @JvmField val pool: BufferPool,
)
