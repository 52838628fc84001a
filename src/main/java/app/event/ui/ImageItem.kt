package app.event.ui

/**
 * The profile picture row of the settings list: the picture at [imageUrl], or [overlayText] (the
 * initials) while there is none.
 */
data class ImageItem(
    @JvmField val imageUrl: String?,
    @JvmField val overlayText: String,
) : ListItem
