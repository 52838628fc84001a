package app.text

/** Null-safe text checks and edits for chat rows. */
object StringUtils {
    /** [text] with every [target] replaced by [replacement]; null stays null. */
    @JvmStatic
    fun replace(text: String?, target: String, replacement: String): String? = text?.replace(target, replacement)

    /** Whether [text] is null or holds only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
