/*
 * Opens the chats tab with a ChatServer and an EventServer and checks the chat registration. For a
 * known close code, the channel must be listed, the app user must be registered after a verified
 * user, and every app user must sit under a verified user's public id. For an unknown code, the
 * channel request must still be sent and a verified user still registered, and the tab must say
 * there are no chats yet.
 */
package com.garnoro.close.ui.chat

import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.ChatServer
import server.EventServer

/** The chats tab's registration and join through the first-commit channel code. */
@RunWith(AppProcess::class)
class ChatRegistrationTest {

    @Test
    fun theChatsTabRegistersAVerifiedUserAndTheAppUserUnderItsPublicId() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().load(events("HARBOUR-2027")).start().use { server ->
                val main = openChatsTab(server)
                waitFor({ texts(main.window.decorView).toString() + chat.received }) { "Marathon runners chat" in texts(main.window.decorView) }

                // indexOf compares the first occurrence of each request in the log.
                assertTrue(chat.received.indexOf("POST /verified_users") < chat.received.indexOf("POST /app_users"))
                // The start's EventCallback may register too (README): each app user is under a verified user's public id.
                val publicIds = chat.verifiedUsers.values.map { it.getString("publicId") }
                // Checked for every app user, since more than one registration may happen during
                // the start.
                assertTrue(chat.users.values.all { it.optString("publicId") in publicIds })
            }
        }
    }

    @Test
    fun anUnknownCloseCodeIsReportedAndNoChatIsListed() {
        ChatServer().start().use { chat ->
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().load(events("NO-SUCH-CODE")).start().use { server ->
                val main = openChatsTab(server)
                waitFor({ texts(main.window.decorView).toString() + chat.received }) { "No chats yet" in texts(main.window.decorView) }
                assertTrue(chat.received.contains("POST /channels"))
                assertTrue(chat.verifiedUsers.isNotEmpty())
            }
        }
    }
}
