// Stand-in for the shrunk internal of an image loader (a keyer: the memory cache key of a request's
// data) under the name the code calls: Coil's own keyer.
package keys

typealias Keyer<T> = coil3.key.Keyer<T>
