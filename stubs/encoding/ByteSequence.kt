// Stand-in for the shrunk internal of the protocol buffers runtime (ByteString, an immutable sequence
// of bytes) under the name the code calls.
package encoding

/** An immutable copy of a byte sequence; equal when the bytes are equal. */
class ByteSequence(bytes: ByteArray) {
    private val bytes: ByteArray = bytes.copyOf()

    override fun equals(other: Any?): Boolean = other is ByteSequence && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = "ByteSequence(size=${bytes.size})"

    companion object {
        /** The empty sequence. */
        @JvmField
        val EMPTY: ByteSequence = ByteSequence(ByteArray(0))
    }
}
