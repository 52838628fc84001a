package callback

import app.chat.ChatViewModel
import java.util.Date
import java.util.TimeZone
import javax.inject.Provider
import model.Chat
import model.Show

/**
 * The show and chat of the message shown in [viewModel]'s detail sheet, as analytics describe
 * them ([kind] 16). The show is the one the view model loaded for the message; the chat is not
 * known to the sheet, so it is null and chat events are not logged from there.
 */
class ChatSurveyCallback(val kind: Int, val viewModel: ChatViewModel) : Provider<Pair<Show?, Chat?>> {
    override fun get(): Pair<Show?, Chat?> {
        val show = viewModel.chatsLiveData.value?.let {
            Show(
                it.name.orEmpty(),
                it.venue.orEmpty(),
                it.startDateTime ?: Date(0),
                TimeZone.getDefault(),
            )
        }
        return Pair(show, null)
    }
}
