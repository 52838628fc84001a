// Stand-in for the AndroidX ArrayMap of Room's generated relation code under a second shrunk name
// the code calls; it is the same map type.
package collections

typealias KeyedListMap<K, V> = collection.KeyedListMap<K, V>
