// Stand-in for the shrunk internal of an image loader (the request options used when a request sets
// none) under the name the code calls. The code only passes it on.
package request

class DefaultRequestOptions
