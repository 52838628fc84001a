package content

/** An image a chat row shows (a message's picture or a sender's avatar) with its corner radius in pixels. */
class MessageImage(
    val url: String?,
    val radius: Int,
    /** The picture's own size in pixels; 0 when unknown. */
    val width: Int = 0,
    val height: Int = 0,
) {
    val cornerRadius: Int get() = radius

    /** What a loaded copy of the picture is keyed by besides its address: its corner radius. */
    val signature: Int get() = radius
}
