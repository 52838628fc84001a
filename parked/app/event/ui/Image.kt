package app.event.ui

/**
 * The URL may be null, but overlay text is always required.
 */
data class Image(
    val imageUrl: String?,
    val overlayText: String
) : ListItem
