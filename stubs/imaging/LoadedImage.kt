// Stand-in for the shrunk internal of an image loader (the image a load yields) under the name the
// code calls: Coil's own image type.
package imaging

typealias LoadedImage = coil3.Image
