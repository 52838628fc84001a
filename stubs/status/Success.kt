// Stand-in for the shrunk load status "loaded" under the name the code calls: the loaded value and
// the extra data that came with it.
package status

data class Success(val value: Any?, val extra: Any?)
