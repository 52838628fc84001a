// Stand-in for the AndroidX ArrayMap of Room's generated relation code under a third shrunk name
// the code calls; it is the same map type.
package maps

typealias KeyedListMap<K, V> = collection.KeyedListMap<K, V>
