package app.model

import java.util.Date

/**
 * A show as the chat service hands it to the channel SDK: its texts, when it runs, its colour (hex
 * without the leading '#') and its images.
 */
data class Show(
    val title: String,
    val description: String,
    val color: String?,
    val startDate: Date,
    val endDate: Date,
    val assets: List<Asset>?,
    /** The show's id, which its chats name as showId. */
    val id: String? = null,
) {
    /** One image of the show, e.g. of type SHOW_BACKGROUND or SHOW_COVER. */
    data class Asset(
        val type: AssetType,
        val url: String?,
    )

    /** The kind of an asset, named by its key. */
    data class AssetType(
        val key: String,
    )
}
