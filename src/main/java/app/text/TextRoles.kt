package app.text

/** The roles of the app's typography. */
object TextRoles {
    /** The role of text with no role of its own: the platform's default sans-serif family. */
    @JvmField
    val defaultRole = TextRole(ContentStyle("sans-serif"))
}
