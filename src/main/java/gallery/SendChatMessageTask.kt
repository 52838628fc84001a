package gallery

import app.analytics2.AnalyticsTracker
import content.ChatMessageContent
import content.MessageContent
import model.Chat
import model.Show
import types.MessageKind
import java.util.Date
import java.util.TimeZone

/**
 * Reports that the chat media screen shows [content]: a stored video message is logged as a video
 * start to [tracker], with its show and chat as the chat's database holds them; then [viewModel]'s
 * sendStatus names the message so the pages redraw. Other rows, or a message whose chat or show is
 * not stored, report nothing. Reads the database, so it runs off the main thread; a failure goes to
 * the view model's error.
 */
suspend fun sendChatMessageTask(content: MessageContent, viewModel: ChatMessageViewModel, tracker: AnalyticsTracker) {
    if (content !is ChatMessageContent) return
    val message = content.message
    if (message.type != MessageKind.VIDEO) return
    try {
        val chat = viewModel.chatRepository.api.findChat(message.chatId) ?: return
        val show = viewModel.showRepository.api.findShow(chat.showId) ?: return
        tracker.logVideoStart(
            Show(show.name.orEmpty(), show.venue.orEmpty(), show.startDateTime ?: Date(0), TimeZone.getDefault()),
            Chat(chat.userIds.orEmpty().map { it.toString() }),
            message,
        )
        viewModel.sendStatus.postValue(message.uuid)
    } catch (e: Exception) {
        viewModel.error.postValue(e)
    }
}
