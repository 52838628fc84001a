package app.text

/** Null-safe text checks and edits for chat rows. */
object StringUtils {
    /** Whether [text] is null, empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** [text] with every [target] replaced by [replacement]; null stays null. */
    @JvmStatic
    fun replace(text: String?, target: String, replacement: String): String? = text?.replace(target, replacement)
}
