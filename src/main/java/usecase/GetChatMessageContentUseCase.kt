package usecase

import app.chat.model.ChatMessage
import app.sync2.ChatMessageService
import app.sync2.HeaderBinding
import app.sync2.ShopProductRepository
import content.ChatMessageContent

/**
 * Turns a stored chat message into what the message detail sheet shows. It is made empty and
 * wired by assignment: [chatMessageSync] (the messages), [shopProductRepository] (the shop
 * products) and [headerBinding] (the surveys) are set before it is used.
 */
class GetChatMessageContentUseCase {
    lateinit var chatMessageSync: ChatMessageService
    lateinit var shopProductRepository: ShopProductRepository
    lateinit var headerBinding: HeaderBinding

    /** Where the messages are read. */
    val repository: ChatMessageService get() = chatMessageSync

    /**
     * The content of [message]; null while there is no message. Its survey and shop product are
     * not loaded here yet (the surveys' and products' reads block, and this runs on the main
     * thread), so the sheet shows the message without them.
     */
    fun toContent(message: ChatMessage?): ChatMessageContent? = message?.let { ChatMessageContent(it) }
}
