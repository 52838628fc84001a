package nu.veldezo.event_core.feature.main

import com.garnoro.close.ui.chat.events
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.ChatServer
import server.EventServer

/** MainActivity's start registers the chat user and joins the current event's close channel. */
@RunWith(AppProcess::class)
class CloseChannelStartupTest {

    @Test
    fun theStartRegistersTheDeviceAndJoinsTheEventsCloseChannel() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().load(events("HARBOUR-2027")).start().use { server ->
                val main = launchMain(server).get()
                val members = { chat.channels.getValue("HARBOUR-2027").getJSONObject("chat").getJSONArray("members") }
                waitFor({ chat.received.toString() }) { members().length() > 0 }

                // Not signed in: the user is registered under the device's stored identifier.
                val user = chat.users.values.single()
                val device = com.google.common.util.concurrent.b_2.b.getString("unique_identifier", null)
                assertNotNull(device)
                assertEquals(device, user.optString("publicId"))
                // Registered first, then the event's channel joined with its Close code.
                assertTrue(chat.received.indexOf("POST /app_users") in 0 until chat.received.indexOf("POST /channels"))
                // The server keeps the registered user as a member of the event's channel.
                assertEquals(user.getLong("id"), members().getLong(0))
                assertFalse(main.isFinishing)
            }
        }
    }

    @Test
    fun aCloseCodeTheChatServerDoesNotKnowIsLoggedAndTheStartGoesOn() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().load(events("NO-SUCH-CODE")).start().use { server ->
                val main = launchMain(server).get()
                waitFor({ chat.received.toString() }) { "POST /channels" in chat.received }

                // The server refused the code (404): nobody joined its channel, and the main screen stays.
                assertEquals(0, chat.channels.getValue("HARBOUR-2027").getJSONObject("chat").getJSONArray("members").length())
                assertEquals(1, chat.users.size)
                assertFalse(main.isFinishing)
            }
        }
    }
}
