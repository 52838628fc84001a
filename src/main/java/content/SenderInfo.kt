package content

/** Who wrote a chat message, as its row shows them: a name and, if there is one, an avatar. */
class SenderInfo(
    val name: String,
    val avatar: MessageImage?,
)
