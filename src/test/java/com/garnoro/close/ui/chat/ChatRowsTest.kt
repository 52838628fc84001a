package com.garnoro.close.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnoro.close.R
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity
import java.io.File
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.launchMain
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

/** Ticket and carousel messages from the chat API show their own rows in the conversation. */
@RunWith(AppProcess::class)
class ChatRowsTest {

    private fun texts(view: View?): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    /** Starts the app on an event whose Close code is HARBOUR-2027 and opens chat 7 from the chats tab. */
    private fun openChat(chat: ChatServer, server: EventServer, firstMessage: String): ChatActivity {
        val events = JSONArray(File("src/test/resources/server/events.json").readText())
        events.getJSONObject(0).put("close_code", "HARBOUR-2027")
        val file = File.createTempFile("events", ".json").apply { writeText(events.toString()); deleteOnExit() }
        server.load(file)
        val main = launchMain(server).get()
        val host = main.supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().first()
        // The chats tab joins the channel of the current event, so it opens once the event is there.
        waitFor { event.state.EventState.currentEvent.value != null }
        host.navController.navigate(nu.veldezo.event_core.R.id.main_navigation_chats_entry)
        waitFor({ texts(main.window.decorView).toString() + chat.received }) { "Marathon runners chat" in texts(main.window.decorView) }
        main.findViewById<ViewGroup>(R.id.chat_rows).getChildAt(0).performClick()
        val chatScreen = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { openScreens.add(it) }.get()
        waitFor({ texts(chatScreen.findViewById(R.id.chat_rows)).toString() }) { texts(chatScreen.findViewById(R.id.chat_rows)).any { firstMessage in it } }
        return chatScreen
    }

    @Test
    fun aTicketMessageShowsItsRowWhichOpensThePurchasesViewer() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addMessage(7L, "Welcome to the chat", minutesAgo = 2)
            val ticket = chat.addTicket(7L, "Your ticket for the pasta party")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Your ticket for the pasta party")
                val rows = chatScreen.findViewById<ViewGroup>(R.id.chat_rows)
                val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { (it as? TextView)?.text == "Your ticket for the pasta party" }
                row.performClick()
                val opened = shadowOf(chatScreen).nextStartedActivity
                assertEquals(PurchasesViewerActivity::class.java.name, opened.component!!.className)
                assertEquals(ticket.getString("uuid"), opened.getStringExtra("com.garnoro.close.CHAT_MESSAGE_UUID"))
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
                val carousel = (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
                assertEquals(LinearLayoutManager.HORIZONTAL, (carousel.layoutManager as LinearLayoutManager).orientation)
                assertEquals(2, carousel.adapter!!.itemCount)
                assertTrue(texts(carousel).toString(), texts(carousel).any { "Wave A at 9:00" in it })
                // The carousel shows one bubble at a time; the next one shows once it is scrolled to.
                carousel.scrollToPosition(1)
                waitFor({ texts(carousel).toString() }) { texts(carousel).any { "Wave B at 9:30" in it } }
                assertEquals(2, rows.childCount)
            }
        }
    }

    /** A message of a type the app does not know shows as its text, and the rows after it still show. */
    @Test
    fun aMessageOfAnUnknownTypeShowsItsText() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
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
