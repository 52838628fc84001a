// Stand-in for the shrunk internal of an image loader (a size dimension given in pixels) under the
// name the code calls: Coil's own pixel dimension.
package sizing

typealias PixelDimension = coil3.size.Dimension.Pixels
