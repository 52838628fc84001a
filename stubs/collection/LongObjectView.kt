// Stand-in for the shrunk AndroidX collection LongObjectMap (the read side of a long-keyed hash map)
// under the name and field names the code calls.
package collection

/**
 * A map from long keys to values in open-addressing storage laid out as [HashingSupport] describes:
 * [keys] and [values] hold the entry of each full slot, [capacity] is the slot count (2^n - 1) and
 * [occupied] the entry count.
 */
abstract class LongObjectView {
    @JvmField var metadata: LongArray = HashingSupport.EMPTY_METADATA
    @JvmField var keys: LongArray = LongArrays.EMPTY
    @JvmField var values: Array<Any?> = arrayOfNulls(0)
    @JvmField var capacity = 0
    @JvmField var occupied = 0

    /** The value of [key], or null when the map has none. */
    fun get(key: Long): Any? {
        val index = findKeyIndex(key)
        return if (index >= 0) values[index] else null
    }

    /** The slot that holds [key], or -1. */
    protected fun findKeyIndex(key: Long): Int {
        val hash = HashingSupport.hash(key)
        val hash2 = hash and 0x7F
        val probeMask = capacity
        var probeOffset = (hash ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val group = HashingSupport.group(metadata, probeOffset)
            var matches = HashingSupport.match(group, hash2)
            while (matches != 0L) {
                val index = (probeOffset + HashingSupport.lowestSlot(matches)) and probeMask
                if (keys[index] == key) {
                    return index
                }
                matches = matches and (matches - 1)
            }
            if (HashingSupport.maskEmpty(group) != 0L) {
                return -1
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }
}
