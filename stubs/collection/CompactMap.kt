// Stand-in for the shrunk AndroidX collection ArrayMap (a memory-compact hash map) under the name the
// code calls; it is the published androidx.collection type.
package collection

typealias CompactMap = androidx.collection.ArrayMap<Any?, Any?>
