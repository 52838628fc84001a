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
     * The content of [message], with the shop product it offers; null while there is no message.
     * The sheet maps on the main thread, where the database may not be read, so the product is
     * read on the database's query executor and awaited. Its survey is not loaded here yet.
     */
    fun toContent(message: ChatMessage?): ChatMessageContent? = message?.let { chatMessage ->
        ChatMessageContent(chatMessage).apply {
            if (chatMessage.type == types.MessageKind.SHOP_PRODUCT) {
                shopProductFull = shopProductRepository.shopProductDao.database.queryExecutor
                    .let { executor -> java.util.concurrent.FutureTask { shopProductRepository.findFor(chatMessage.id) }.also(executor::execute) }
                    .get()
            }
        }
    }
}
