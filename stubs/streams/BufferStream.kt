// Stand-in for the shrunk internal of Glide (ByteBufferUtil's stream over a ByteBuffer) under the name
// the code calls.
package streams

import java.io.InputStream
import java.nio.ByteBuffer

/** Reads the remaining bytes of [buffer], advancing its position; mark and reset are supported. */
class BufferStream(private val buffer: ByteBuffer) : InputStream() {
    private var markPosition = -1

    override fun available(): Int = buffer.remaining()

    override fun read(): Int = if (buffer.hasRemaining()) buffer.get().toInt() and 0xff else -1

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (!buffer.hasRemaining()) {
            return -1
        }
        val count = minOf(len, buffer.remaining())
        buffer.get(b, off, count)
        return count
    }

    override fun skip(n: Long): Long {
        if (n <= 0 || !buffer.hasRemaining()) {
            return 0
        }
        val count = minOf(n, buffer.remaining().toLong()).toInt()
        buffer.position(buffer.position() + count)
        return count.toLong()
    }

    @Synchronized
    override fun mark(readlimit: Int) {
        markPosition = buffer.position()
    }

    @Synchronized
    override fun reset() {
        if (markPosition == -1) {
            throw java.io.IOException("Cannot reset to unset mark position")
        }
        buffer.position(markPosition)
    }

    override fun markSupported(): Boolean = true
}
