// Stand-in for the shrunk internal of an image loader (the loader a pipeline step refers to) under
// the name the code calls: Coil's own image loader type.
package imaging

typealias ImageLoaderRef = coil3.ImageLoader
