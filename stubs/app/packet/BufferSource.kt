// Stand-in for the shrunk byte packet of Ktor's io under the name the code calls: a head segment
// being read, followed by the remaining bytes, held in an okio buffer.
package app.packet

import app.packet.unsafe.BufferSegment
import okio.Buffer

class BufferSource(
    /** The bytes after the head segment. */
    @JvmField val tail: Buffer,
) {
    /** The segment being read, or null before the first read and after the last one. */
    @JvmField
    var head: BufferSegment? = null

    val headPosition: Int
        get() = head?.readPosition ?: 0

    val headEnd: Int
        get() = head?.writePosition ?: 0

    /** How many bytes follow the head segment. */
    val tailRemaining: Long
        get() = tail.size
}
