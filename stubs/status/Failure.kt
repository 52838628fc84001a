// Stand-in for the shrunk load status "failed" under the name the code calls: the error and the
// extra data that came with it.
package status

data class Failure(val value: Any?, val extra: Any?)
