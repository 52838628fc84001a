// Stand-in for the shrunk internal of a preconditions helper (argument and state checks) under the name the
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

    /** Throws IllegalStateException with [message] when [expression] is false. */
    @JvmStatic
    fun checkState(message: String?, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(message)
        }
    }
}
