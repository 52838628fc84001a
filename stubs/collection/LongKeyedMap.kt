// Stand-in for the shrunk AndroidX collection MutableLongObjectMap under the name and field names the
// code calls.
package collection

/**
 * A long-keyed hash map that grows when [growthLimit] more entries would overload it. A new map has
 * no storage; [initializeStorage] gives it some, and the first [put] does when nobody did.
 */
class LongKeyedMap : LongObjectView() {
    @JvmField var growthLimit = 0

    /** Replaces the storage with empty storage of at least [initialCapacity] slots (0 for none). */
    fun initializeStorage(initialCapacity: Int) {
        val newCapacity = if (initialCapacity > 0) maxOf(7, HashingSupport.normalizeCapacity(initialCapacity)) else 0
        capacity = newCapacity
        if (newCapacity == 0) {
            metadata = HashingSupport.EMPTY_METADATA
        } else {
            val groups = LongArray(((newCapacity + 1 + 7) + 7 and 7.inv()) shr 3)
            groups.fill(HashingSupport.ALL_EMPTY)
            HashingSupport.writeRawMetadata(groups, newCapacity, HashingSupport.SENTINEL)
            metadata = groups
        }
        growthLimit = HashingSupport.maxLoad(newCapacity) - occupied
        keys = LongArray(newCapacity)
        values = arrayOfNulls(newCapacity)
    }

    /** Maps [key] to [value], replacing the value it had. */
    fun put(key: Long, value: Any?) {
        var index = findKeyIndex(key)
        if (index < 0) {
            val hash = HashingSupport.hash(key)
            if (growthLimit == 0) {
                resizeStorage(HashingSupport.nextCapacity(capacity))
            }
            index = findFirstAvailableSlot(hash ushr 7)
            occupied += 1
            growthLimit -= 1
            writeMetadata(index, (hash and 0x7F).toLong())
            keys[index] = key
        }
        values[index] = value
    }

    private fun findFirstAvailableSlot(hash1: Int): Int {
        val probeMask = capacity
        var probeOffset = hash1 and probeMask
        var probeIndex = 0
        while (true) {
            val empty = HashingSupport.maskEmpty(HashingSupport.group(metadata, probeOffset))
            if (empty != 0L) {
                return (probeOffset + HashingSupport.lowestSlot(empty)) and probeMask
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    private fun resizeStorage(newCapacity: Int) {
        val previousMetadata = metadata
        val previousKeys = keys
        val previousValues = values
        val previousCapacity = capacity
        initializeStorage(newCapacity)
        for (slot in 0 until previousCapacity) {
            if (HashingSupport.readRawMetadata(previousMetadata, slot) < 0x80L) {
                val key = previousKeys[slot]
                val hash = HashingSupport.hash(key)
                val index = findFirstAvailableSlot(hash ushr 7)
                writeMetadata(index, (hash and 0x7F).toLong())
                keys[index] = key
                values[index] = previousValues[slot]
            }
        }
    }

    /** Writes the control byte of [index] and of its clone after the sentinel. */
    private fun writeMetadata(index: Int, value: Long) {
        HashingSupport.writeRawMetadata(metadata, index, value)
        val cloneIndex = ((index - 7) and capacity) + (7 and capacity)
        HashingSupport.writeRawMetadata(metadata, cloneIndex, value)
    }
}
