// Stand-in for AndroidX ArrayMap's key-set view under the name the code calls: a live view of the
// keys that also names the map behind it.
package collections

import collection.KeyedListMap

class KeySetView<K>(
    /** The map whose keys this set shows. */
    val backingMap: KeyedListMap<K, *>,
    keys: MutableSet<K>,
) : MutableSet<K> by keys
