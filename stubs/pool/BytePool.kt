// Stand-in for the shrunk internal of Glide (its LRU pool of byte arrays, the ArrayPool that decoders
// borrow read buffers from) under the name the code calls.
package pool

/**
 * A bounded pool of byte arrays. [get] hands out a pooled array at least as large as asked for, or a
 * new one; [put] takes an array back while the pooled total stays within [maxBytes], dropping the
 * least recently returned arrays first.
 */
class BytePool(private val maxBytes: Int) {
    private val arrays = ArrayDeque<ByteArray>()
    private var pooledBytes = 0

    @Synchronized
    fun get(size: Int): ByteArray {
        // Arrays more than eight times the size asked for are left for larger requests.
        val index = arrays.indexOfFirst { it.size >= size && it.size <= size * 8 }
        if (index < 0) {
            return ByteArray(size)
        }
        val array = arrays.removeAt(index)
        pooledBytes -= array.size
        return array
    }

    @Synchronized
    fun put(array: ByteArray) {
        if (array.size > maxBytes) {
            return
        }
        arrays.addLast(array)
        pooledBytes += array.size
        while (pooledBytes > maxBytes) {
            pooledBytes -= arrays.removeFirst().size
        }
    }
}
