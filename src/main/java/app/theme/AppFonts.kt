package app.theme

import app.text.ContentStyle

/** The fonts of the app's theme. */
object AppFonts {
    /** The family of the app's text styles. */
    @JvmField
    val family = ContentStyle("sans-serif")
}
