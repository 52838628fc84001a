// Stand-in for the shrunk internal of an image loader (a requested image size) under the name the
// code calls: Coil's own size.
package sizing

typealias ImageSize = coil3.size.Size
