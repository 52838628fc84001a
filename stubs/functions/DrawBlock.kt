// Stand-in for the shrunk Kotlin function type of no arguments (Function0) under the name the
// setup pages' actions implement: compute() is its invoke.
package functions

/** A function of no arguments; [compute] calls it. */
fun interface DrawBlock {
    fun compute(): Any?
}
