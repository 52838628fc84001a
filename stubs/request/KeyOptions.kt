// Stand-in for the shrunk internal of an image loader (the options a keyer sees) under the name the
// code calls: Coil's own request options.
package request

typealias KeyOptions = coil3.request.Options
