// Stand-in for the shrunk Kotlin string-template concatenation helper under the name the code calls.
package runtime

object StringJoins {
    /** [a], [b] and [c] joined with nothing between them. */
    @JvmStatic
    fun join(a: String, b: String, c: String): String = a + b + c
}
