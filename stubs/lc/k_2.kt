// Stand-in for the shrunk Kotlin function type of one argument (Function1) under the name the code
// calls.
package lc

/** A function of one argument, callable as a Kotlin (Any?) -> Any?. */
interface k_2 : (Any?) -> Any?
