// Stand-in for the shrunk AndroidX collection ScatterMap helpers (the open-addressing layout of its
// hash maps) under the names the code calls.
package collection

/**
 * A map's metadata holds one control byte per slot, eight to a long: 0x80 for an empty slot, 0xFF
 * for the sentinel after the last slot, and the low seven bits of the key's hash for a full slot.
 * The first seven bytes are cloned after the sentinel so a group of eight can be read at any slot.
 */
object HashingSupport {
    /** The control byte of an empty slot. */
    const val EMPTY = 0x80L

    /** The control byte after the last slot. */
    const val SENTINEL = 0xFFL

    /** A metadata long whose eight slots are all empty. */
    const val ALL_EMPTY = -0x7f7f7f7f7f7f7f80L

    /** The metadata of a map without storage: the sentinel in slot 0, then empty and sentinel bytes. */
    @JvmField val EMPTY_METADATA = longArrayOf(-0x7f7f7f7f7f7f7f01L, -1L)

    private const val MURMUR_C1 = 0xcc9e2d51.toInt()

    /** The smallest capacity of the form 2^n - 1 that holds [n] slots; 0 for 0. */
    @JvmStatic
    fun normalizeCapacity(n: Int): Int = if (n > 0) (-1 ushr n.countLeadingZeroBits()) else 0

    /** How many entries a map of [capacity] slots holds before it grows (7/8 of the slots). */
    @JvmStatic
    fun maxLoad(capacity: Int): Int = if (capacity == 7) capacity * 7 / 8 else capacity - capacity / 8

    /** The capacity a full map of [capacity] slots grows to. */
    @JvmStatic
    fun nextCapacity(capacity: Int): Int = if (capacity == 0) 6 else capacity * 2 + 1

    /** The scrambled hash of [key]; its low seven bits go into the control byte, the rest pick the slot. */
    @JvmStatic
    fun hash(key: Long): Int {
        val hash = key.hashCode() * MURMUR_C1
        return hash xor (hash shl 16)
    }

    /** The control byte of slot [offset]. */
    @JvmStatic
    fun readRawMetadata(metadata: LongArray, offset: Int): Long {
        return (metadata[offset shr 3] shr ((offset and 7) shl 3)) and 0xFF
    }

    /** Sets the control byte of slot [offset] to [value]. */
    @JvmStatic
    fun writeRawMetadata(metadata: LongArray, offset: Int, value: Long) {
        val index = offset shr 3
        val shift = (offset and 7) shl 3
        metadata[index] = (metadata[index] and (0xFFL shl shift).inv()) or (value shl shift)
    }

    /** The eight control bytes starting at slot [offset]. */
    @JvmStatic
    fun group(metadata: LongArray, offset: Int): Long {
        val index = offset shr 3
        val shift = (offset and 7) shl 3
        return (metadata[index] ushr shift) or (metadata[index + 1] shl (64 - shift) and (-(shift.toLong()) shr 63))
    }

    /** The high bit of every byte of [group] that equals [hash2]. */
    @JvmStatic
    fun match(group: Long, hash2: Int): Long {
        val x = group xor (hash2 * 0x0101010101010101L)
        return (x - 0x0101010101010101L) and x.inv() and ALL_EMPTY
    }

    /** The high bit of every empty byte of [group]. */
    @JvmStatic
    fun maskEmpty(group: Long): Long = (group and (group.inv() shl 6)) and ALL_EMPTY

    /** The slot within a group that the lowest bit set in [mask] stands for. */
    @JvmStatic
    fun lowestSlot(mask: Long): Int = mask.countTrailingZeroBits() shr 3
}
