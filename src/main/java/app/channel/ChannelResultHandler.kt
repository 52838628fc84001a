/*
 * Turns channel results into callback values, choosing the branch by thisId. Id 0 maps a failure,
 * and one network code gets special treatment. Id 1 converts a HomeSpace into channels. Every
 * other id maps the failure with toCloseChannelError and nothing else.
 */
package app.channel

import app.api.ApiErrorCode
import app.failure.ChannelFailure
import app.failure.NetworkFailure
import com.garnoro.close.model.transfer.HomeSpace
import com.garvizo.close.channel.sdk.CloseChannelError

class ChannelResultHandler(
    val channelHelper: ChannelService,
    val onResult: ((Any?) -> Unit)?,
    val thisId: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?): Unit {
        when(thisId) {
            0 -> {
                val error = input as ChannelFailure
                // Only a NetworkFailure with this error code becomes CLOSE_CODE_DOES_NOT_EXIST;
                // the safe cast makes every other failure fall through to toCloseChannelError.
                if ((error as? NetworkFailure)?.errorCode == ApiErrorCode.GET_ACCESS_CODE_INFO_SHOW_NOT_FOUND) {
                    onResult?.invoke(CloseChannelError.CLOSE_CODE_DOES_NOT_EXIST)
                } else {
                    onResult?.invoke(this.channelHelper.toCloseChannelError(error))
                }
            }
            1 -> {
                val homeSpace = input as HomeSpace
                // Each chat is paired with the first show whose id equals its showId, and chats
                // with no such show are dropped. For example, chats with showIds 5 and 9 but only
                // show 5 present yield one channel.
                val channels = homeSpace.chats.mapNotNull { chat ->
                    homeSpace.shows.find {
                        it.id == chat.showId
                    }?.let { show ->
                        channelHelper.toChannel(chat, show)
                    }
                }
                // The id-1 branch requires a non-null onResult, unlike the other branches.
                onResult!!.invoke(channels)
            }
            else -> {
                onResult?.invoke(this.channelHelper.toCloseChannelError(input as ChannelFailure))
            }
        }
        return Unit
    }
}
