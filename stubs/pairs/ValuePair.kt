// Stand-in for the shrunk Kotlin Pair under the name the code calls; it is the stdlib type.
package pairs

typealias ValuePair = Pair<Any?, Any?>
