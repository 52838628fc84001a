// Stand-in for the shrunk Kotlin text helper (String.repeat) under the name the code calls.
package app.text

object TextUtils {
    /** [text] repeated [count] times; a count of zero gives an empty string. */
    @JvmStatic
    fun repeat(count: Int, text: String): String {
        require(count >= 0) { "Count 'n' must be non-negative, but was $count." }
        return text.repeat(count)
    }
}
