/*
 * Checks that ticket, carousel and unknown-type messages each get a working row in chat 7's
 * conversation. Each test seeds a local ChatServer, sets the origin property, starts an
 * EventServer and calls openChat, which waits until the given text is shown. The ticket row's
 * click is caught as an intent and its extras are checked. The carousel is found as the one
 * RecyclerView among the rows. Both servers sit in use blocks, so each is closed when its block
 * ends, even when an assertion throws.
 */
package com.garnoro.close.ui.chat

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnoro.close.R
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.ChatServer
import server.EventServer

/** Ticket and carousel messages from the chat API show their own rows in the conversation. */
@RunWith(AppProcess::class)
class ChatRowsTest {

    @Test
    fun aTicketMessageShowsItsRowWhichOpensThePurchasesViewer() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addMessage(7L, "Welcome to the chat", minutesAgo = 2)
            val ticket = chat.addTicket(7L, "Your ticket for the pasta party")
            // Set before openChat launches the app, so the property already holds this server's
            // origin when the app starts.
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Your ticket for the pasta party")
                val rows = chatScreen.findViewById<ViewGroup>(R.id.chat_rows)
                // Only direct children of chat_rows are searched, and the ticket row must itself
                // be a TextView with exactly this text; first throws when none matches.
                val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { (it as? TextView)?.text == "Your ticket for the pasta party" }
                row.performClick()
                // Robolectric records the intent the click started instead of starting the
                // activity, and nextStartedActivity takes the next one off that record.
                val opened = shadowOf(chatScreen).nextStartedActivity
                assertEquals(PurchasesViewerActivity::class.java.name, opened.component!!.className)
                // The uuid must be the one the server gave the ticket; addTicket returns that
                // message's JSON object.
                assertEquals(ticket.getString("uuid"), opened.getStringExtra("com.garnoro.close.CHAT_MESSAGE_UUID"))
                // 0L is only the default for a missing extra, so a missing chat id fails here too.
                assertEquals(7L, opened.getLongExtra("com.garnoro.close.CHAT_ID", 0L))
            }
        }
    }

    @Test
    fun aCarouselShowsItsMessagesInOneSidewaysRow() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addMessage(7L, "Pick your start wave", minutesAgo = 2)
            chat.addCarousel(7L, "waves", "Wave A at 9:00", "Wave B at 9:30")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Wave A at 9:00")
                val rows = chatScreen.findViewById<ViewGroup>(R.id.chat_rows)
                // single fails unless exactly one direct child is a RecyclerView, so the carousel
                // must be one row and not one row per bubble.
                val carousel = (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
                assertEquals(LinearLayoutManager.HORIZONTAL, (carousel.layoutManager as LinearLayoutManager).orientation)
                assertEquals(2, carousel.adapter!!.itemCount)
                // The assertion message lists the shown texts, so a failing run shows what was on
                // screen.
                assertTrue(texts(carousel).toString(), texts(carousel).any { "Wave A at 9:00" in it })
                // The carousel shows one bubble at a time; the next one shows once it is scrolled to.
                carousel.scrollToPosition(1)
                // texts counts only shown views, so Wave B counts only once the scroll has brought
                // its bubble into view.
                waitFor({ texts(carousel).toString() }) { texts(carousel).any { "Wave B at 9:30" in it } }
                // Two rows: the plain message and the carousel, however many bubbles the carousel
                // holds.
                assertEquals(2, rows.childCount)
            }
        }
    }

    /** A message of a type the app does not know shows as its text, and the rows after it still show. */
    @Test
    fun aMessageOfAnUnknownTypeShowsItsText() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            // put changes the JSON object that addMessage returned, giving the message a type that
            // no row here is built for.
            chat.addMessage(7L, "A hologram of the finish", minutesAgo = 2).put("type", "HOLOGRAM")
            chat.addTicket(7L, "Your ticket for the pasta party")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Your ticket for the pasta party")
                val shown = texts(chatScreen.findViewById(R.id.chat_rows))
                assertTrue(shown.toString(), "A hologram of the finish" in shown)
            }
        }
    }
}
