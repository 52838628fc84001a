/*
 * Converts an app chat and its show into the channel SDK's Channel, and maps the app's channel
 * failures onto CloseChannelError values. It holds the sync services it was built with, and builds
 * a new chat-API service over the user API client on every read of wishNodeService.
 */
package app.channel

import android.app.Application
import android.graphics.Color
import app.error.ChannelErrorCode
import app.failure.ApiFailure
import app.failure.ChannelFailure
import app.failure.NetworkFailure
import app.failure.ServerUnreachableFailure
import app.log.LogTags
import app.model.Chat
import app.model.Show
import app.sync2.AppUserService
import app.sync2.ChatService
import app.sync2.OnboardingServices
import app.sync2.PublisherSync
import app.sync2.ShowService
import com.garnoro.close.api.wishnode.WishNodeClient
import com.garnoro.close.api.wishnode.WishNodeService
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelError
import java.util.Date

class ChannelService(
    val application: Application,
    val appUserService: AppUserService,
    val chatService: ChatService,
    val showService: ShowService,
    val publisherService: PublisherSync,
    val onboardingService: OnboardingServices
) {
    /** The app's context. */
    val context get() = application

    /** The chat API's verified users, over the user API's client. */
    val wishNodeService get() = WishNodeService(WishNodeClient(appUserService.userApiFacade.closerApiClient))

    fun toChannel(chat: Chat, show: Show): Channel {
        // The show colour is stored as hex without the leading '#'
        val colorHex = show.color
        // A null or empty colour skips parsing; a value Color.parseColor rejects, such as
        // "zz0000", throws, is caught and also gives null.
        val color: Int? = if (colorHex != null && colorHex.length != 0) {
            try {
                Color.parseColor("#$colorHex")
            } catch (e: Exception) {
                LogTags.logLevel
                null
            }
        } else {
            null
        }
        // Takes the first asset of each type key; with no assets or no match the URL is null.
        val background = show.assets?.firstOrNull { it.type.key == "SHOW_BACKGROUND" }?.url
        val cover = show.assets?.firstOrNull { it.type.key == "SHOW_COVER" }?.url
        // A missing colour is passed as -1, which as an ARGB int is opaque white, and the unread
        // count is narrowed to Int.
        return Channel(
            chat.id,
            show.title,
            show.description,
            Date(show.startDate.time),
            Date(show.endDate.time),
            color ?: -1,
            background,
            cover,
            chat.unreadCount.toInt()
        )
    }

    /**
     * The branches are checked in order, so the first match wins. For example, an ApiFailure with
     * USER_NOT_VALID gives API_CALL_FAILED_USER_NOT_VALID, while an ApiFailure with any other code
     * falls through to API_CALL_FAILED_SERVER_ERROR. A NetworkFailure that the first branch
     * doesn't catch also ends there, and anything that is neither kind is INTERNAL_SDK_ERROR.
     */
    fun toCloseChannelError(failure: ChannelFailure): CloseChannelError =
        when {
            failure is ServerUnreachableFailure -> CloseChannelError.API_CALL_FAILED_SERVER_UNREACHABLE
            failure is ApiFailure && failure.code == ChannelErrorCode.USER_NOT_VALID -> CloseChannelError.API_CALL_FAILED_USER_NOT_VALID
            failure is ApiFailure && failure.code == ChannelErrorCode.ACCESS_CODE_NOT_VALID -> CloseChannelError.API_CALL_FAILED_ACCESS_CODE_NOT_VALID
            failure !is NetworkFailure && failure !is ApiFailure -> CloseChannelError.INTERNAL_SDK_ERROR
            else -> CloseChannelError.API_CALL_FAILED_SERVER_ERROR
        }
}
