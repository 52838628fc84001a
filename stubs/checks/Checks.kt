// Stand-in for the shrunk internal of a preconditions helper (argument checks) under the name the
// code calls.
package checks

object Checks {
    /** Throws IllegalArgumentException with [message] when [expression] is false. */
    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(message)
        }
    }
}
