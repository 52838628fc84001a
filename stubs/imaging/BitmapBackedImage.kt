// Stand-in for the shrunk internal of an image loader (an image backed by a bitmap) under the name
// the code calls: Coil's own bitmap image.
package imaging

typealias BitmapBackedImage = coil3.BitmapImage
