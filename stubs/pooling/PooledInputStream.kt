// Stand-in for the shrunk internal of Glide (its RecyclableBufferedInputStream, a buffered stream whose
// buffer is borrowed from a byte array pool) under the name the code calls.
package pooling

import java.io.BufferedInputStream
import java.io.InputStream
import pool.BytePool

/**
 * A buffered stream over [source] whose buffer comes from [pool]. [release] hands the buffer back;
 * the stream must not be read afterwards.
 */
class PooledInputStream(source: InputStream, private val pool: BytePool) : BufferedInputStream(source, 1) {
    init {
        buf = pool.get(BUFFER_SIZE)
    }

    @Synchronized
    fun release() {
        val buffer = buf ?: return
        buf = null
        pool.put(buffer)
    }

    private companion object {
        const val BUFFER_SIZE = 64 * 1024
    }
}
