// Stand-in for the shrunk internal of an image loader (its loader-wide options) under the name the
// code calls. The code only passes it on.
package util

class ImageLoaderOptions
