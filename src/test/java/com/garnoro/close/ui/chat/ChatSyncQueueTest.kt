/*
 * Checks chat 7's messages in both directions, a failed send, the purchases viewer and a timetable
 * row. rows reads the shown texts of the conversation, and send types into chat_input and taps
 * chat_send. The tests then wait for a text on screen and check what the ChatServer stored or
 * received. One test empties the chat's members so the server refuses the send, and another seeds
 * two purchases and opens only the later one's viewer.
 */
package com.garnoro.close.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.garnoro.close.R
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.openScreens
import nu.veldezo.eventapp.waitFor
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ChatServer
import server.EventServer

/** A chat's send queue and message sync, and the purchases viewer, against the chat API's stand-in. */
@RunWith(AppProcess::class)
class ChatSyncQueueTest {

    /**
     * Recomputed on each call, so waits can poll it.
     */
    private fun rows(chatScreen: ChatActivity) = texts(chatScreen.findViewById<ViewGroup>(R.id.chat_rows))

    private fun send(chatScreen: ChatActivity, text: String) {
        // The conversation's own input and send button, not the survey row's input_field and Send.
        chatScreen.findViewById<EditText>(R.id.chat_input).setText(text)
        chatScreen.findViewById<View>(R.id.chat_send).performClick()
    }

    @Test
    fun aSentMessageGoesThroughTheQueueToTheServerAndShows() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addMessage(7L, "Welcome to the start area", minutesAgo = 5)
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Welcome to the start area")
                send(chatScreen, "Where is the bag drop?")
                waitFor({ rows(chatScreen).toString() }) { "Where is the bag drop?" in rows(chatScreen) }
                // The server keeps messages per chat id; the sent text must be the last one stored
                // for chat 7.
                assertEquals("Where is the bag drop?", chat.messages[7L]!!.last().getString("body"))
                // An exact count of 1 fails on a repeated post as well as on none.
                assertEquals(1, chat.received.count { it == "POST /chats/7/messages" })
            }
        }
    }

    @Test
    fun aMessageArrivingAtTheServerShowsAfterTheSync() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addMessage(7L, "Welcome to the start area", minutesAgo = 5)
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Welcome to the start area")
                // Added while the screen is open, with no age given; the wait ends only once the
                // app has brought it onto the screen.
                chat.addMessage(7L, "The bag drop is behind the stage")
                waitFor({ rows(chatScreen).toString() }) { "The bag drop is behind the stage" in rows(chatScreen) }
            }
        }
    }

    @Test
    fun aSendThatFailsStaysQueuedAndShowsFailed() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addMessage(7L, "Welcome to the start area", minutesAgo = 5)
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Welcome to the start area")
                // The user is no longer a member of the chat: the server refuses its messages.
                chat.channels["HARBOUR-2027"]!!.getJSONObject("chat").put("members", JSONArray())
                send(chatScreen, "Running late")
                // The failed message and its Failed label are one TextView, whose text holds both
                // lines.
                waitFor({ rows(chatScreen).toString() }) { "Running late\nFailed" in rows(chatScreen) }
                // The refused message never reached the server's list for chat 7.
                assertTrue(chat.messages[7L]!!.none { it.optString("body") == "Running late" })
                // The earlier message still shows after the failure.
                assertTrue("Welcome to the start area" in rows(chatScreen))
            }
        }
    }

    @Test
    fun thePurchasesViewerShowsThePurchasedItems() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            // An earlier purchase in the same chat: its items are stored too, but belong to its own message.
            val earlier = chat.addPurchase(7L, "Your earlier order", "Race shirt")
            // addPurchase takes the message text, then one or more item names.
            val purchase = chat.addPurchase(7L, "Your order is ready", "Pasta party ticket", "Finish line photo")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Your order is ready")
                // Waits until the item collections of both purchases were fetched, so the earlier
                // purchase's items are loaded before the viewer opens; that gives the Race shirt
                // check below its meaning.
                waitFor({ chat.received.toString() }) { listOf(earlier, purchase).all { "GET /purchased_item_collections/${it.getString("uuid")}" in chat.received } }
                // A row counts as the purchase's when any shown text inside it, or its own text,
                // is the message text.
                val rows = chatScreen.findViewById<ViewGroup>(R.id.chat_rows)
                (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Your order is ready" in texts(it) || (it as? TextView)?.text == "Your order is ready" }.performClick()
                val opened = shadowOf(chatScreen).nextStartedActivity
                assertEquals(PurchasesViewerActivity::class.java.name, opened.component!!.className)
                val viewer = Robolectric.buildActivity(PurchasesViewerActivity::class.java, opened).setup().also { openScreens.add(it) }.get()
                // All shown texts in the viewer's window joined with |, so the checks below are
                // substring matches on one string.
                val shown = { texts(viewer.window.decorView).joinToString("|") }
                waitFor({ shown() }) { "Pasta party ticket" in shown() && "Finish line photo" in shown() }
                // Race shirt belongs to the earlier purchase; the viewer shows only the items of
                // the message that was tapped.
                assertTrue("Race shirt" !in shown())
            }
        }
    }

    @Test
    fun aTimetableMessageShowsItsSlots() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addTimetable(7L, "Race day programme", "Bag drop opens" to 1, "Start" to 2)
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Race day programme")
                // containsAll compares whole texts, so each slot name must be a text view of its
                // own.
                waitFor({ rows(chatScreen).toString() }) { rows(chatScreen).containsAll(listOf("Bag drop opens", "Start")) }
            }
        }
    }
}
