// Stand-in for the AndroidX ArrayMap that Room's generated relation code keys by parent id, under
// the name the code calls, with the entry count and key-set view the shrunk code reads.
// Written in Java because Kotlin 2.2 takes ArrayMap's Map members (keySet, size, values, entrySet)
// for abstract ones and will not call them through super; Java reaches them as plain methods.
package collection;

import androidx.collection.ArrayMap;
import collections.KeySetView;
import java.util.Set;

/** An {@link ArrayMap} whose key set reports the map behind it. */
public class KeyedListMap<K, V> extends ArrayMap<K, V> {
    public KeyedListMap(int capacity) {
        super(capacity);
    }

    /** The number of entries. */
    public int getCount() {
        return size();
    }

    @Override
    public Set<K> keySet() {
        return new KeySetView<>(this, super.keySet());
    }
}
