/*
 * Fetches a channel by first getting or creating the app user, then running ChannelFetchAction on
 * the main dispatcher with the chat, show and both callbacks.
 */
package app.channel

import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelFetchJob(private val owner: ChannelService, private val chatUuid: String, private val showUuid: String, private val onLoaded: (Channel) -> Unit, private val onFailed: (CloseChannelError) -> Unit) {
    suspend fun run() {
        // The user lookup runs on the caller's context, before the switch to Main.
        val appUser = owner.appUserService.getOrCreateAppUser()
        withContext(Dispatchers.Main, ChannelFetchAction(appUser, owner, chatUuid, showUuid, onLoaded, onFailed))
    }
}
