// Stand-in for the image library Landscapist's image state (ImageState), which this build does not
// have, under the name the code calls: the result of one image load.
package app.image2

abstract class ImageResult
