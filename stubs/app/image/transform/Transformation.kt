// Stand-in for Coil's bitmap transformation under the shrunk name the code calls: the published
// Coil 3 one.
package app.image.transform

typealias Transformation = coil3.transform.Transformation
