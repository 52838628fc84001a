// Stand-in for the shrunk internal of the FlatBuffers runtime used by emoji metadata (a table in
// a flatbuffer) under the name the code calls.
package flatbuffer

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A FlatBuffers table that starts at [position] in [buffer] (read little-endian). */
class MetadataTable(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {
    init {
        buffer.order(ByteOrder.LITTLE_ENDIAN)
    }

    /**
     * The offset of a field from the table start, looked up in the table's vtable at
     * [vtableOffset] (4 for the first field, 6 for the second, ...); 0 when the field is absent.
     */
    fun offset(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }

    /** The position of the first element of the vector held in the field at [fieldOffset]. */
    fun vector(fieldOffset: Int): Int {
        val at = position + fieldOffset
        return at + buffer.getInt(at) + 4
    }

    /** The length of the vector held in the field at [fieldOffset]. */
    fun vectorLength(fieldOffset: Int): Int {
        val at = position + fieldOffset
        return buffer.getInt(at + buffer.getInt(at))
    }

    /** The table that the offset stored at [at] points to. */
    fun tableAt(at: Int): MetadataTable = MetadataTable(buffer, at + buffer.getInt(at))
}
