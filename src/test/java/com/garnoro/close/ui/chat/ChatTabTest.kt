/*
 * Checks the chats tab and a conversation against a local ChatServer, with the event list that
 * events writes to a temporary file. Opening the tab must register an app user, post to /channels
 * and list the channel whose Close code matches the current event. A Close code that no channel
 * has still posts to /channels but lists nothing. The conversation test opens the chat from the
 * tab's first row, sends a message, then adds one on the server and checks that it shows and is
 * notified.
 */
package com.garnoro.close.ui.chat

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.garnoro.close.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.openScreens
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ChatServer
import server.EventServer

/** The chats tab and a chat's conversation, against the chat API's stand-in. */
@RunWith(AppProcess::class)
class ChatTabTest {

    @Test
    fun chatsTabRegistersTheUserJoinsTheEventChannelAndListsItsChats() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            // The event list is loaded before start here, while openChat loads it into a server
            // that is already running.
            EventServer().load(events("HARBOUR-2027")).start().use { server ->
                val main = openChatsTab(server)
                // The wait's description adds the requests the server received, so a failure shows
                // whether registration or the join went out.
                waitFor({ texts(main.window.decorView).toString() + chat.received }) { "Marathon runners chat" in texts(main.window.decorView) }

                // contains compares whole entries, so each request must match its method and path
                // exactly.
                assertTrue(chat.received.contains("POST /app_users"))
                assertTrue(chat.received.contains("POST /channels"))
                // The access the server handed out is saved for the next start.
                val saved = app.prefs.PreferenceUtils.getSharedPreferences(RuntimeEnvironment.getApplication())
                    .getString("com.garvizo.close.APP_USER_API_TOKEN", null)
                // The start's EventCallback may register too (README), so the saved token is one of the users'.
                assertTrue(saved, saved in chat.users.keys)
            }
        }
    }

    @Test
    fun aConversationShowsItsMessagesSendsOneAndNotifiesANewOne() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addMessage(7L, "Welcome to the start area", minutesAgo = 5)
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().load(events("HARBOUR-2027")).start().use { server ->
                val main = openChatsTab(server)
                waitFor({ texts(main.window.decorView).toString() }) { "Marathon runners chat" in texts(main.window.decorView) }
                // Only one channel was added, so the first row is its chat.
                val row = main.findViewById<ViewGroup>(R.id.chat_rows).getChildAt(0)
                row.performClick()

                val opened = shadowOf(main).nextStartedActivity
                // The click only records an intent; building the activity from it opens the
                // conversation.
                val chatScreen = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().also { openScreens.add(it) }.get()
                val screen = { texts(chatScreen.findViewById<ViewGroup>(R.id.chat_rows)) }
                waitFor({ screen().toString() }) { "Welcome to the start area" in screen() }

                chatScreen.findViewById<EditText>(R.id.chat_input).setText("See you at the start")
                chatScreen.findViewById<View>(R.id.chat_send).performClick()
                waitFor({ screen().toString() }) { "See you at the start" in screen() }
                // The sent text must be the last message the server stored for chat 7.
                assertEquals("See you at the start", chat.messages[7L]!!.last().getString("body"))

                // A message that arrives later comes in with the next sync and is notified.
                chat.addMessage(7L, "The start is delayed by 10 minutes")
                // The message was added on the server only, so it shows only after the app has
                // fetched it.
                waitFor({ screen().toString() }) { "The start is delayed by 10 minutes" in screen() }
                // The NotificationManager shadow keeps the notifications posted during the test.
                val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
                // A notification counts only when its content text is exactly the new message.
                assertTrue(notifications.any { shadowOf(it).contentText == "The start is delayed by 10 minutes" })
            }
        }
    }

    @Test
    fun anUnknownCloseCodeJoinsNoChannel() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            // NO-SUCH-CODE replaces the first event's Close code, so it matches the code of no
            // added channel.
            EventServer().load(events("NO-SUCH-CODE")).start().use { server ->
                val main = openChatsTab(server)
                // The wait ends on the empty list's text.
                waitFor({ texts(main.window.decorView).toString() }) { "No chats yet" in texts(main.window.decorView) }
                // The join is still posted with the unknown code.
                assertTrue(chat.received.contains("POST /channels"))
                // The channel the server holds is not listed.
                assertTrue("Marathon runners chat" !in texts(main.window.decorView))
            }
        }
    }
}
