package app.theme

/**
 * The colours of the app's Compose theme, as packed colours.
 */
class ThemeColorsHolder(
    /** The primary colour: the selected event's. */
    val primary: Long,
)
