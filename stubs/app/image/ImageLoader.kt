// Stand-in for Coil's image loader under the shrunk name the code calls: the published Coil 3 one.
package app.image

typealias ImageLoader = coil3.ImageLoader
