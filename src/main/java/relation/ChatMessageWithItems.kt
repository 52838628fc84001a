package relation

import entity.ChatMessageCollectionLink
import relations.CollectionContent

/** A chat message's link to a purchased item collection ([link]) with the collections it names. */
class ChatMessageWithItems {
    lateinit var link: ChatMessageCollectionLink

    @JvmField
    var collections: List<CollectionContent> = emptyList()
}
