package entity

/** A picture of the chat server (`public_image`): its key, address, size and format, and its owner's id. */
data class PublicImage(
    val imageKey: String,
    val url: String,
    val width: Int,
    val height: Int,
    val format: String,
    val ownerId: String?,
)
