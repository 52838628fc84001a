// Stand-in for the shrunk unsafe segment access of Ktor's io packets under the name the code
// calls: hands out a packet's segments one at a time for direct reading.
package app.packet.unsafe

import app.packet.BufferSource

object BufferUtils {
    private const val SEGMENT_SIZE = 8192

    /** The empty byte array shared by every empty read. */
    @JvmField
    val EMPTY = ByteArray(0)

    /**
     * The head segment of [source] with at least [minSize] readable bytes, filled from the tail as
     * needed, or null when the packet holds fewer bytes.
     */
    @JvmStatic
    fun prepareReadFirst(source: BufferSource, minSize: Int): BufferSegment? {
        val head = source.head
        val readable = if (head == null) 0 else head.writePosition - head.readPosition
        if (readable >= minSize) return head
        if (readable + source.tail.size < minSize) return null
        // Move what is left of the head to the front of a new segment and top it up from the tail.
        val size = maxOf(SEGMENT_SIZE, minSize).toLong().coerceAtMost(readable + source.tail.size).toInt()
        val data = ByteArray(size)
        if (head != null) {
            System.arraycopy(head.data, head.readPosition, data, 0, readable)
        }
        var filled = readable
        while (filled < size) {
            filled += source.tail.read(data, filled, size - filled)
        }
        val segment = BufferSegment(data, size)
        source.head = segment
        return segment
    }

    /**
     * Releases [current], which has been read as far as needed, and returns the next segment with
     * bytes to read, or null at the end of [source].
     */
    @JvmStatic
    fun prepareReadNext(source: BufferSource, current: BufferSegment): BufferSegment? {
        completeRead(source, current)
        if (current.readPosition < current.writePosition) return current
        return prepareReadFirst(source, 1)
    }

    /** Ends a read of [segment]: it stays the head while it has bytes left, else it is dropped. */
    @JvmStatic
    fun completeRead(source: BufferSource, segment: BufferSegment) {
        source.head = if (segment.readPosition < segment.writePosition) segment else null
    }
}
