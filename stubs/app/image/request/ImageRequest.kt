// Stand-in for Coil's image request under the shrunk name the code calls: the published Coil 3 one.
package app.image.request

typealias ImageRequest = coil3.request.ImageRequest
