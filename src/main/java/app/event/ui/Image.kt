/*
 * List row with an optional image URL and its overlay text.
 */
package app.event.ui

data class Image(
    @JvmField val imageUrl: String?,
    @JvmField val overlayText: String
) : ListItem
