/*
 * Handles the result of an access lookup or a user load and chooses the branch by thisId. With 0,
 * input must be an AccessInfo. New-show info adds and joins that show's chat. Once joined, it
 * caches an account entity built from the info, show and chat, then passes the chat to onSuccess.
 * Existing-chat info and any other info report error codes. Any other thisId expects an AppUser
 * and reports its channelId.
 */
package app.channel

import app.model.AppUser
import com.garnoro.close.model.transfer.AccessExistingChatInfo
import com.garnoro.close.model.transfer.AccessInfo
import com.garnoro.close.model.transfer.AccessNewShowInfo
import com.garvizo.close.channel.sdk.CloseChannelError

class AccessInfoHandler(
    val channelHelper: ChannelService,
    val onSuccess: (Any?) -> Unit,
    val onError: ((Any?) -> Unit)?,
    val thisId: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?): Unit {
        when(thisId) {
            0 -> {
                val accessInfo = input as AccessInfo
                if (accessInfo is AccessNewShowInfo) {
                    val show = accessInfo.show
                    // Runs once the chat of the new show has been joined
                    val onJoined: (Any?) -> Unit = { chat ->
                        channelHelper.apply {
                            chatMetaDataService.cacheAccountEntity(
                                context,
                                appUserService.createAccountEntity(
                                    context,
                                    accessInfo,
                                    show,
                                    chat
                                )
                            )
                        }
                        onSuccess.invoke(chat)
                    }
                    // Failures from adding or joining go through the handler's id-2 branch, which
                    // maps the ChannelFailure with toCloseChannelError and skips the not-found
                    // check of id 0.
                    val errorHandler = ChannelResultHandler(channelHelper, onError, 2)
                    val chatService = channelHelper.chatService
                    chatService.client.addChatAndJoin(show.id, { chat: Any? -> onJoined(chat) }, errorHandler)
                } else if (accessInfo is AccessExistingChatInfo) {
                    // onError is optional, so with a null onError these outcomes are dropped
                    // without any callback.
                    onError?.invoke(CloseChannelError.CLOSE_CHANNEL_ALREADY_EXISTS)
                } else {
                    onError?.invoke(CloseChannelError.CLOSE_CODE_DOES_NOT_EXIST)
                }
            }
            else -> {
                val appUser = input as AppUser
                val channelId = appUser.channelId
                if (channelId != null) {
                    // Success is reported before saveAppUser runs, so callers see the channel id
                    // even if saving then throws.
                    onSuccess.invoke(channelId)
                    channelHelper.appUserService.saveAppUser(channelHelper.context, appUser)
                } else {
                    // A user without a channel id counts as an internal error, and the user is not
                    // saved.
                    onError?.invoke(CloseChannelError.INTERNAL_SDK_ERROR)
                }
            }
        }
        return Unit
    }
}
