// Stand-in for the shrunk AndroidX collection LongSparseArray under the name the code calls; it is
// the published type.
package collection

typealias LongSparseArray<V> = androidx.collection.LongSparseArray<V>
