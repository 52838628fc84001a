// Stand-in for the shrunk internal of Glide's engine (the arguments of its decode-job factory) under
// the name the code calls.
package loader

import pool.BufferPool
import source.SourceFactory

/** What every decode job of one engine shares: the disk-cache provider and the job pool. */
class EngineArgs(
    @JvmField val factory: SourceFactory,
    @JvmField val pool: BufferPool,
)
