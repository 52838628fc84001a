// Stand-in for the shrunk precondition checks of Play services (Preconditions) under the name the
// code calls.
package i7

object A_2 {
    /** Returns [value], or throws IllegalArgumentException with [message] when it is null or empty. */
    @JvmStatic
    fun g(value: String?, message: Any): String {
        if (value.isNullOrEmpty()) {
            throw IllegalArgumentException(message.toString())
        }
        return value
    }

    /** Returns [reference], or throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> j(reference: T?, message: Any): T {
        if (reference == null) {
            throw NullPointerException(message.toString())
        }
        return reference
    }

    /** Throws IllegalStateException with [message] when [expression] is false. */
    @JvmStatic
    fun k(message: Any, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(message.toString())
        }
    }
}
