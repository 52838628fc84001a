// Stand-in for the shrunk internal of Glide's Preconditions under the name the code calls.
package util

object ArgumentChecks {
    /** Returns [argument], or throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> checkNotNull(argument: T?, message: String): T {
        if (argument == null) {
            throw NullPointerException(message)
        }
        return argument
    }
}
