// Stand-in for the shrunk Kotlin function type of two arguments (Function2) under the name the
// code implements.
package lc

/** A function of two arguments. */
fun interface n_2 : (Any?, Any?) -> Any?
