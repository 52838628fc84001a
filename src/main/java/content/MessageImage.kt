package content

/** An image a chat row shows (a message's picture or a sender's avatar) with its corner radius in pixels. */
class MessageImage(
    val url: String?,
    val radius: Int,
) {
    val cornerRadius: Int get() = radius
}
