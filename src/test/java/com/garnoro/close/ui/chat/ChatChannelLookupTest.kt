/*
 * Runs the chat lookup end to end with a ChatServer and an EventServer. The app is launched so its
 * start joins channel HARBOUR-2027 and stores chat 7; then a Close push or the home's Chat button
 * must start ChatActivity for that chat, which shows the server's messages and can send one. A
 * push for a channel that is not stored must start no chat and leave the main screen open. Each
 * test sets the chat server's origin as a system property before launching the app.
 */
package com.garnoro.close.ui.chat

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.garnoro.close.R
import com.garvizo.close.channel.sdk.CloseChannelController
import com.google.firebase.messaging.FirebaseMessagingService
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.clickComposed
import nu.veldezo.eventapp.composedTexts
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openScreens
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ChatServer
import server.EventServer

/** A Close notification and the home's chat button open a chat through the first-commit chat lookup (`LoadChatCoroutine`). */
@RunWith(AppProcess::class)
class ChatChannelLookupTest {

    /** Starts the app, whose start joins the event's channel and so stores chat 7. */
    private fun storeChat(chat: ChatServer, server: EventServer): MainActivity {
        // Loads events whose close code is HARBOUR-2027, the channel the tests add to the chat
        // server.
        server.load(events("HARBOUR-2027"))
        val first = launchMain(server).get()
        var stored = false
        // getChannels answers through a callback, so each poll asks again and checks the flag set
        // by an earlier answer; the wait ends once the controller lists any channel.
        waitFor({ "chat not stored: ${chat.received}" }) {
            CloseChannelController.getInstance(first.application).getChannels({ stored = it.isNotEmpty() })
            stored
        }
        return first
    }

    /** After [storeChat], hands the push service a Close push for [channelId] and starts the main screen from its notification's tap. */
    private fun openFromNotification(chat: ChatServer, server: EventServer, channelId: String): MainActivity {
        val first = storeChat(chat, server)
        // Builds the intent a Firebase messaging event brings: origin close and channel_id
        // identify the Close push, and the gcm.n title and body give the notification its text.
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("origin", "close").putExtra("channel_id", channelId)
            .putExtra("gcm.n.title", "Marathon runners chat").putExtra("gcm.n.body", "Bibs are ready at gate B")
        // create() then startCommand hand the intent to the service as a delivered command.
        Robolectric.buildService(PushMessageService::class.java, push).create().startCommand(0, 1)
        val notifications = shadowOf(first.getSystemService(NotificationManager::class.java))
        waitFor({ "no notification" }) { notifications.allNotifications.isNotEmpty() }
        // The tap is replayed by starting a new MainActivity with the intent saved in the
        // notification's content PendingIntent; single() requires exactly one notification.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        return Robolectric.buildActivity(MainActivity::class.java, tap).setup().also { openScreens.add(it) }.get()
    }

    @Test
    fun aCloseNotificationOpensItsChatWithTheServersMessages() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addMessage(7L, "Bibs are ready at gate B", 3)
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val main = openFromNotification(chat, server, "HARBOUR-2027")
                // Robolectric records started activities without running them: peek waits without
                // taking the intent, nextStartedActivity then takes it, and it must carry chat id
                // 7.
                waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == ChatActivity::class.java.name }
                val intent = shadowOf(main).nextStartedActivity
                assertEquals(7L, intent.getLongExtra("com.garnoro.close.CHAT_ID", -1))
                // ChatActivity is built from that intent by hand; its rows must come to show the
                // message the server holds.
                val screen = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().also { openScreens.add(it) }.get()
                waitFor({ texts(screen.window.decorView).toString() + chat.received }) {
                    texts(screen.findViewById(com.garnoro.close.R.id.chat_rows)).any { "Bibs are ready at gate B" in it }
                }
            }
        }
    }

    @Test
    fun theHomesChatButtonOpensTheJoinedChatWhereAMessageIsSent() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addMessage(7L, "Bibs are ready at gate B", 3)
            // A second, WEB_PAGE message with a URL on the chat server, so the screen must show a
            // link card as well as the plain message.
            chat.addMessage(7L, "Course map", minutesAgo = 1).put("type", "WEB_PAGE").put("url", chat.origin + "/pages/course")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val main = storeChat(chat, server)
                val host = awaitDestination(main)
                waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
                val home = host.childFragmentManager.primaryNavigationFragment!!.requireView()
                // The Chat button is composed UI, so it is found and clicked by its text through
                // the compose helpers.
                waitFor({ composedTexts(home).toString() }) { "Chat" in composedTexts(home) }
                clickComposed(home, "Chat")
                waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == ChatActivity::class.java.name }
                val screen = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { openScreens.add(it) }.get()
                val rows = { texts(screen.findViewById(R.id.chat_rows)) }
                waitFor({ rows().toString() + chat.received }) { rows().any { "Bibs are ready at gate B" in it } && rows().any { "Course map" in it } }
                assertTrue(screen.findViewById<View>(R.id.chat_link_card_layout).isShown)

                // Typing and clicking send must reach the chat server, which must then hold the
                // body under chat 7.
                screen.findViewById<EditText>(R.id.chat_input).setText("See you at gate B")
                val send = screen.findViewById<View>(R.id.chat_send)
                assertTrue(send.isShown)
                send.performClick()
                waitFor({ chat.received.toString() }) { chat.messages[7L]!!.any { it.getString("body") == "See you at gate B" } }
            }
        }
    }

    @Test
    fun aNotificationForAChatThatIsNotStoredOpensNothing() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val main = openFromNotification(chat, server, "NO-SUCH-CHAT")
                // With no stored chat there is no event to wait for, so the looper runs a fixed 20
                // rounds of 50 ms before the checks.
                repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(50) }
                val started = shadowOf(main).nextStartedActivity
                // Some other activity may have been started; only a ChatActivity fails the check.
                assertNull(started?.takeIf { it.component?.className == ChatActivity::class.java.name })
                assertEquals(false, main.isFinishing)
            }
        }
    }
}
