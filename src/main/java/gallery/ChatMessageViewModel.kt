package gallery

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.sync2.ChatMessageService
import app.sync2.ChatRepository
import app.sync2.QueueService
import app.sync2.ShowRepository
import base.BaseViewModel
import com.garvizo.close.channel.sdk.CloseChannelController
import content.MessageContent

/**
 * The chat media screen's state: which chat ([chatId], [sticky] messages or not) it pages through,
 * the selected message ([messageUuid]) or queued upload ([queueItemId]), and [messages], the rows
 * the pager shows. The services come from the chat module's graph.
 */
class ChatMessageViewModel : BaseViewModel() {
    var messageUuid: String? = null
    var queueItemId: Long? = null
    var chatId: Long? = null
    var sticky: Boolean? = null

    val messages = MediatorLiveData<List<MessageContent>>()

    /** The uuid of the last message whose showing was reported; the pages redraw on each. */
    val sendStatus = MutableLiveData<String?>()

    val chatMessageService: ChatMessageService = CloseChannelController.graph.chatMessageServiceProvider.get()
    val queueService: QueueService = CloseChannelController.graph.queueServiceProvider.get()
    val chatRepository: ChatRepository = CloseChannelController.graph.chatService()
    val showRepository: ShowRepository = CloseChannelController.graph.showService()
}
