// Stand-in for the shrunk internal of Glide's ByteBufferUtil under the name the code calls.
package util

import java.nio.Buffer
import java.nio.ByteBuffer

object BufferTools {
    /** Sets the position of [buffer] back to 0 (limit and mark unchanged) and returns it. */
    @JvmStatic
    fun rewound(buffer: ByteBuffer): ByteBuffer {
        (buffer as Buffer).position(0)
        return buffer
    }
}
