// Stand-in for a library's precondition helper under the name the code calls: throws when a state
// check fails.
package app.util

object StateGuards {
    /** Throws [IllegalStateException] with [message] unless [condition] holds. */
    @JvmStatic
    fun requireState(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
