// Stand-in for the shrunk AndroidX collection SimpleArrayMap under the name the code calls; it is
// the published type.
package collection

typealias SimpleArrayMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
