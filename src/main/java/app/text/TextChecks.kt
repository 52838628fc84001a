package app.text

/** Checks on texts that come from the chat server. */
object TextChecks {
    /** Whether [text] holds anything but whitespace. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = text != null && text.isNotBlank()
}
