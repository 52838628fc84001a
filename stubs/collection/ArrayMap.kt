// Stand-in for the shrunk AndroidX collection ArrayMap under the name the code calls. It is the
// ArrayMap subclass of Room's relation code, so the chunks that the batching helper builds are maps
// of the kind the DAOs read.
package collection

typealias ArrayMap<K, V> = KeyedListMap<K, V>
