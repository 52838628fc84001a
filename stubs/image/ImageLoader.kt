// Stand-in for the shrunk Room helper that words a schema mismatch under the name the code calls.
package image

object ImageLoader {
    /**
     * The message for a table whose found schema differs from the expected one: [prefix] (the table
     * and entity, ending in "Expected:\n"), the expected table, then the found one.
     */
    @JvmStatic
    fun describeMismatch(prefix: String, expected: Any?, found: Any?): String =
        prefix + expected + "\n Found:\n" + found
}
