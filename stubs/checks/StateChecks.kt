// Stand-in for the shrunk AndroidX core Preconditions.checkState under the name the code calls.
package checks

object StateChecks {
    /** Throws IllegalStateException with [message], which may be null, when [expression] is false. */
    @JvmStatic
    fun check(message: String?, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(message)
        }
    }
}
