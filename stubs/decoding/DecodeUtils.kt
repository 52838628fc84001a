// Stand-in for the shrunk internal of an image loader (its decoding size math) under the name the
// code calls: Coil's own decode utilities.
package decoding

typealias DecodeUtils = coil3.decode.DecodeUtils
