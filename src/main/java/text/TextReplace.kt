package text

/** [text] with every [oldValue] replaced by [newValue], ignoring case when [ignoreCase] is set. */
fun replaceAll(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
    text.replace(oldValue, newValue, ignoreCase)
