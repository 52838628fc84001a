/*
 * Turns a selected chat message into a live show: the selection is stored, its chat is loaded, and
 * the chat is switch-mapped to a show query whose results go into chatsLiveData. One class covers
 * three steps, picked by id: 0 takes a Show, 1 maps a Chat to its show LiveData, and any other id
 * takes the selection.
 */
package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import entity.Chat
import entity.Show
import content.ChatMessageContent
import observer.ChatMessageObserverWrapper

class ChatMessageHandler(val viewModel: ChatViewModel, val id: Int) : Function1<Any?, Any?> {

    override fun invoke(id: Any?): Any? {
        return when (this.id) {
            0 -> invoke((id as Show?))
            1 -> invoke((id as Chat))
            else -> invoke((id as ChatMessageContent?))
        }
    }

    fun invoke(id: ChatMessageContent?) {
        viewModel.selectedChatLiveData.value = id
        // A null selection only clears selectedChatLiveData, and the source already added to
        // chatsLiveData stays attached.
        id?.let {
            val showId = viewModel.chatService.api.getChat(it.chatMessage.chatId)
            val mediatorLiveData = viewModel.chatsLiveData
            // Each non-null selection replaces the previously added source on chatsLiveData.
            val source = showId.switchMap(ChatMessageHandler(viewModel, 1) as (Chat) -> LiveData<Show?>)
            viewModel.chatSource?.let { mediatorLiveData.removeSource(it) }
            viewModel.chatSource = source
            mediatorLiveData.addSource(
                source,
                ChatMessageObserverWrapper(ChatMessageHandler(viewModel, 0), 6)
            )
        }
    }

    fun invoke(id: Show?) {
        viewModel.chatsLiveData.value = id
    }

    fun invoke(id: Chat): LiveData<Show?> {
        return viewModel.showService.api.getShow(id.showId)
    }
}
