// Stand-in for the shrunk chunk buffer of Ktor's io packets under the name the code calls: one
// segment of bytes with a read and a write position.
package app.packet.unsafe

/** Bytes [readPosition] until [writePosition] of [data] are still to be read. */
class BufferSegment(@JvmField val data: ByteArray, @JvmField var writePosition: Int) {
    /** The next byte to read; readers advance it as they consume bytes. */
    @JvmField
    var readPosition: Int = 0
}
