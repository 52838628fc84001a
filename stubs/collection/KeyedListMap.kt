// Stand-in for the AndroidX ArrayMap that Room's generated relation code keys by parent id, under
// the name the code calls, with the entry count and key-set view the shrunk code reads.
package collection

import collections.KeySetView

/** An [androidx.collection.ArrayMap] whose key set reports the map behind it. */
class KeyedListMap<K, V>(capacity: Int) : androidx.collection.ArrayMap<K, V>(capacity) {
    /** The number of entries. */
    val count: Int
        get() = size

    override val keys: MutableSet<K>
        get() = KeySetView(this, super.keys)

    // Declared again only because replacing keys makes Kotlin ask for the other Map members.
    override val size: Int
        get() = super.size

    override val values: MutableCollection<V>
        get() = super.values

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = super.entries
}
