// Stand-in for the shrunk Kotlin function type of no arguments (Function0) under the name the code
// calls: b() is its invoke.
package lc

/** A function of no arguments; [b] calls it. */
fun interface a_2 {
    fun b(): Any?
}
