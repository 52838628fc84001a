package com.garvizo.close.channel.sdk

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import app.channel.ChannelResultHandler
import app.channel.ChannelService
import app.channel.loadChatCoroutine
import entity.AccountEntity.PermissionState
import auth.ApiTokenHolder
import com.garnoro.close.ui.chat.ChatScreens
import content.ChatShowPair
import entity.Show
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The channel operations the controller offers, done by the channel service's parts: joining and
 * leaving go to the server through the onboarding API, the user and push details through the user
 * service, and looking channels up and storing their properties use the chat database. Database
 * and server work runs in the background; callbacks run on the main thread.
 */

private const val CHAT_WITH_SHOW =
    "SELECT chat.id AS chatId, show.* FROM chat INNER JOIN show ON show.id = chat.showId"

/** The type under which channel properties are kept in `chat_storage`. */
private const val CHANNEL_PROPERTY = "CHANNEL_PROPERTY"

/**
 * Joins the channel with [closeCode], keeps the user's chats as the chats tab keeps them (where
 * [getChat] looks them up) and reports the channel as an SDK channel.
 */
fun ChannelService.addChannel(
    closeCode: String,
    onSuccess: (Channel) -> Unit,
    onFailure: ((CloseChannelError) -> Unit)?,
) {
    val failed = ChannelResultHandler(this, onFailure?.let { report -> { error: Any? -> report(error as CloseChannelError) } }, 0)
    onboardingService.onboardingApiFacade.joinChannel(
        closeCode,
        { chat, show ->
            CloseChannelController.graph.chatApiFacadeProvider.get().getChats({ chats ->
                inBackground(onFailure) { ChatScreens.storeChats(chats); onMain { onSuccess(toChannel(chat, show)) } }
            }, failed)
        },
        failed,
    )
}

/** Leaves the channel with [channelId]. */
fun ChannelService.deleteChannel(
    channelId: String,
    onSuccess: (() -> Unit)?,
    onFailure: ((CloseChannelError) -> Unit)?,
) {
    onboardingService.onboardingApiFacade.leaveChannel(
        channelId,
        { onSuccess?.invoke() },
        { failure -> onFailure?.invoke(toCloseChannelError(failure)) },
    )
}

/** Every stored chat with its show. */
fun ChannelService.getChannels(
    onSuccess: (List<CloseChannelInfo>) -> Unit,
    onFailure: ((CloseChannelError) -> Unit)?,
) {
    inBackground(onFailure) {
        val channels = queryChats(null).map { CloseChannelInfo(it.chatInfo.chat.id, it.show) }
        onMain { onSuccess(channels) }
    }
}

/**
 * The stored chat whose public id is [channelId], with its show; with a null [channelId], the
 * newest stored chat. No such chat (or show) reports API_CALL_FAILED_ACCESS_CODE_NOT_VALID.
 */
fun ChannelService.getChat(
    channelId: String?,
    onSuccess: (ChatShowPair) -> Unit,
    onFailure: ((CloseChannelError) -> Unit)?,
) {
    // The first-commit lookup: the chat with that public id (without one, the newest chat) and its show.
    inBackground(onFailure) {
        loadChatCoroutine(channelId, onSuccess) { onFailure?.invoke(CloseChannelError.API_CALL_FAILED_ACCESS_CODE_NOT_VALID) }
    }
}

/**
 * Stores the push [token] and whether push notifications are allowed on the app user and sends
 * the user to the server.
 */
fun ChannelService.registerPushInfo(
    token: String?,
    permissionGranted: Boolean,
    onSuccess: (String) -> Unit,
    onFailure: ((String) -> Unit)?,
) {
    GlobalScope.launch(Dispatchers.IO) {
        val appUser = try {
            appUserService.getAppUser()
        } catch (e: Exception) {
            null
        }
        if (appUser == null) {
            onMain { onFailure?.invoke("No app user to register the push info for") }
            return@launch
        }
        val permission =
            if (permissionGranted) PermissionState.GRANTED else PermissionState.DENIED
        appUser.markChanged(appUser.canReceivePushNotifications, permission)
        appUser.canReceivePushNotifications = permission
        if (token != null) {
            appUser.markChanged(appUser.firebaseToken, token)
            appUser.firebaseToken = token
        }
        synchronized(appUserService) {
            appUserService.appUserDao.saveAppUser(appUser)
            appUserService.cachedAppUser = appUser
        }
        appUserService.pushAppUser(appUser) {
            GlobalScope.launch(Dispatchers.Main) { onSuccess("Push info registered") }
        }
    }
}

/**
 * Registers the app user with [uniqueId] and [nickname] on the server; the registered user is
 * stored and its API token kept and reported.
 */
fun ChannelService.registerUser(
    uniqueId: String?,
    nickname: String?,
    onFailure: ((DataState.Error) -> Unit)?,
    onSuccess: (String) -> Unit,
) {
    GlobalScope.launch(Dispatchers.IO) {
        val appUser = try {
            appUserService.getAppUser() ?: throw IllegalStateException("No app user to register")
        } catch (e: Exception) {
            onMain { onFailure?.invoke(DataState.Error(e)) }
            return@launch
        }
        if (uniqueId != null) {
            appUser.onAppUserDataChange(appUser.publicId, uniqueId)
            appUser.publicId = uniqueId
        }
        if (nickname != null) {
            appUser.onAppUserDataChange(appUser.nickname, nickname)
            appUser.nickname = nickname
        }
        appUserService.userApiFacade.registerAppUser(
            appUser,
            { registered ->
                GlobalScope.launch(Dispatchers.IO) {
                    synchronized(appUserService) {
                        appUserService.appUserDao.saveAppUser(registered)
                        appUserService.cachedAppUser = registered
                    }
                    appUserService.saveApiToken(registered)
                    val apiToken = registered.apiToken.orEmpty()
                    if (apiToken.isNotEmpty()) ApiTokenHolder.token = apiToken
                    onMain { onSuccess(apiToken) }
                }
            },
            { failure ->
                GlobalScope.launch(Dispatchers.Main) {
                    ChannelResultHandler(this@registerUser, { error -> onFailure?.invoke(DataState.Error(IllegalStateException((error as CloseChannelError).name))) }, 2)(failure)
                }
            },
        )
    }
}

/**
 * Stores [properties] for the chat looked up with [channelId] (as in [getChat]), replacing the
 * properties stored for it before under the same names.
 */
fun ChannelService.storeChannelProperties(
    properties: Map<String, String>,
    channelId: String?,
    onSuccess: (() -> Unit)?,
    onFailure: ((CloseChannelError) -> Unit)?,
) {
    inBackground(onFailure) {
        val chat = queryChats(channelId).let { if (channelId == null) it.lastOrNull() else it.firstOrNull() }
        if (chat == null) {
            onMain { onFailure?.invoke(CloseChannelError.API_CALL_FAILED_ACCESS_CODE_NOT_VALID) }
            return@inBackground
        }
        val database = chatService.chatRepository.database
        database.runInTransaction {
            val delete = database.compileStatement(
                "DELETE FROM chat_storage WHERE chatId = ? AND type = ? AND name = ?"
            )
            val insert = database.compileStatement(
                "INSERT INTO chat_storage (chatId, showId, type, name, value) VALUES (?,?,?,?,?)"
            )
            try {
                for ((name, value) in properties) {
                    delete.clearBindings()
                    delete.bindLong(1, chat.chatInfo.chat.id)
                    delete.bindString(2, CHANNEL_PROPERTY)
                    delete.bindString(3, name)
                    delete.executeUpdateDelete()
                    insert.clearBindings()
                    insert.bindLong(1, chat.chatInfo.chat.id)
                    insert.bindLong(2, chat.show.id)
                    insert.bindString(3, CHANNEL_PROPERTY)
                    insert.bindString(4, name)
                    insert.bindString(5, value)
                    insert.executeInsert()
                }
            } finally {
                delete.close()
                insert.close()
            }
        }
        onMain { onSuccess?.invoke() }
    }
}

/** The stored chats with their shows, only those matching [channelId] when it is given. */
private fun ChannelService.queryChats(channelId: String?): List<ChatShowPair> {
    val database = chatService.chatRepository.database
    val query = if (channelId == null) {
        RoomSQLiteQuery.acquire("$CHAT_WITH_SHOW ORDER BY chat.id", 0)
    } else {
        RoomSQLiteQuery.acquire("$CHAT_WITH_SHOW WHERE chat.publicId = ? OR show.publicId = ? ORDER BY chat.id", 2)
            .apply {
                bindString(1, channelId)
                bindString(2, channelId)
            }
    }
    val cursor = database.query(query)
    try {
        val chats = ArrayList<ChatShowPair>(cursor.count)
        while (cursor.moveToNext()) {
            val chatId = cursor.getLong(cursor.getColumnIndexOrThrow("chatId"))
            chats.add(ChatShowPair(ChatShowPair.ChatInfo(ChatShowPair.Chat(chatId)), readShow(cursor)))
        }
        return chats
    } finally {
        cursor.close()
        query.release()
    }
}

private fun readShow(cursor: Cursor): Show {
    fun text(column: String): String? {
        val index = cursor.getColumnIndexOrThrow(column)
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }
    fun number(column: String): Long = cursor.getLong(cursor.getColumnIndexOrThrow(column))
    fun date(column: String): Date? {
        val index = cursor.getColumnIndexOrThrow(column)
        return if (cursor.isNull(index)) null else Date(cursor.getLong(index))
    }
    return Show(
        id = number("id"),
        publisherId = number("publisherId"),
        name = text("name"),
        eventType = text("eventType"),
        chatNickname = text("chatNickname"),
        startDateTime = date("startDateTime"),
        endDateTime = date("endDateTime"),
        displayStartDateTime = number("displayStartDateTime") != 0L,
        venue = text("venue"),
        optInText = text("optInText"),
        optOutText = text("optOutText"),
        useServerSms = number("useServerSms") != 0L,
        smsInvitationMessage = text("smsInvitationMessage"),
        chatMessageBackgroundColor = text("chatMessageBackgroundColor"),
        chatMessageTextColor = text("chatMessageTextColor"),
        inviteFriendsEnabled = number("inviteFriendsEnabled") != 0L,
        publicId = text("publicId"),
    )
}

/** Runs [work] on the IO dispatcher; a failure of it reports INTERNAL_SDK_ERROR. */
private fun inBackground(onFailure: ((CloseChannelError) -> Unit)?, work: suspend () -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        try {
            work()
        } catch (e: Exception) {
            onMain { onFailure?.invoke(CloseChannelError.INTERNAL_SDK_ERROR) }
        }
    }
}

private suspend fun onMain(block: () -> Unit) = withContext(Dispatchers.Main) { block() }
