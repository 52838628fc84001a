// Stand-in for the shrunk AndroidX collection SimpleArrayMap (an array-backed map) under the name the
// code calls; it is the published androidx.collection type.
package collection

typealias SimpleMap = androidx.collection.SimpleArrayMap<Any?, Any?>
