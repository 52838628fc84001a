/*
 * Checks how a chat timetable message is laid out. A local chat server is seeded with a channel
 * and a timetable, and its origin is published through a system property before an event server is
 * started and the chat screen opened. The receipts list and the strip fill asynchronously, so
 * their texts are polled with waitFor. After that the test checks which of the two views holds the
 * slots.
 */
package com.garnoro.close.ui.chat

import android.view.View
import android.view.ViewGroup
import com.garnoro.close.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import server.ChatServer
import server.EventServer

/** A timetable message in the first-commit timetable holder, against the chat API's stand-in. */
@RunWith(AppProcess::class)
class ChatTimetableHolderTest {

    @Test
    fun aTimetableShowsItsSlotsInFullAndAsAStripOnceTapped() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addTimetable(7L, "Race day programme", "Bag drop opens" to 1, "Start" to 2)
            // Must be set before openChat runs, because the test then expects the app to reach
            // this chat server. The property outlives the test, and the next test sets it again.
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Race day programme")
                // A lambda rather than a value, so each poll looks the view up afresh and reads
                // its current texts.
                val full = { texts(chatScreen.findViewById<ViewGroup?>(R.id.timetableReceipts)) }
                waitFor({ full().toString() }) { full().containsAll(listOf("Bag drop opens", "Start")) }
                // Tapping the arrow is what moves the slots from the full list into the strip.
                chatScreen.findViewById<View>(R.id.timetableExpandArrow).performClick()
                val strip = { texts(chatScreen.findViewById<ViewGroup?>(R.id.timetableStrip)) }
                waitFor({ strip().toString() }) { strip().containsAll(listOf("Bag drop opens", "Start")) }
                // After the tap the full list must read empty, so expanding swaps the receipts
                // list for the strip rather than showing both.
                assertEquals(emptyList<String>(), full())
            }
        }
    }

    @Test
    fun aTimetableOfOneSlotHasNothingToExpand() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            chat.addTimetable(7L, "Cooldown", "Massage tent" to 3)
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().start().use { server ->
                val chatScreen = openChat(chat, server, "Cooldown")
                val strip = { texts(chatScreen.findViewById<ViewGroup?>(R.id.timetableStrip)) }
                waitFor({ strip().toString() }) { "Massage tent" in strip() }
                // With a single slot the expand arrow is GONE, so the strip alone carries the
                // slot.
                assertEquals(View.GONE, chatScreen.findViewById<View>(R.id.timetableExpandArrow).visibility)
            }
        }
    }
}
