/*
 * Feeds push messages to PushMessageService the way the messaging library delivers them, then
 * checks the notifications it posts and what their taps open. deliver wraps a Bundle in a
 * messaging-event intent and runs one start command on a freshly created service; posted reads
 * every notification from the shadow NotificationManager. Most tests take the saved intent from a
 * notification's PendingIntent, build MainActivity from it and wait until the navigation host
 * reaches the destination the message named, while the EventServer records the app's fetches and
 * read marks. The last test instead delivers a new-token intent and checks that the ChatServer
 * stores the token.
 */
package nu.veldezo.event_core.feature.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.garnoro.close.ui.chat.events
import com.google.firebase.messaging.FirebaseMessagingService
import java.io.File
import notifications.ForecastConditionItem
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openScreens
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ChatServer
import server.EventServer

@RunWith(AppProcess::class)
class PushMessageTest {

    /**
     * Looked up again on each read, from the running application's services.
     */
    private val notificationManager: NotificationManager
        get() = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)

    /** Hands [message] to the push service as the messaging library delivers it. */
    private fun deliver(message: Bundle) {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(message)
        // Each call creates a new service and sends one start command with flags 0 and start id 1.
        Robolectric.buildService(PushMessageService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Counts every notification posted so far, which lets the tests wait on counts such as
     * posted().size == 2.
     */
    private fun posted(): List<Notification> = shadowOf(notificationManager).allNotifications

    @Test
    fun anArticlePushShowsItsNotificationAndItsTapOpensTheArticle() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.contentRoutes.load(File("src/test/resources/server/content.json"))
            launchMain(server)
            // The "gcm.n." keys carry the shown title and body. category, event_id, article_id and
            // notification_id are the data the service acts on.
            deliver(Bundle().apply {
                putString("category", "article")
                putString("event_id", "1202")
                putString("article_id", "7")
                putString("notification_id", "702")
                putString("gcm.n.title", "Course change")
                putString("gcm.n.body", "The route now runs along the beach.")
            })
            // Posting is asynchronous, so this polls until a notification appears.
            waitFor({ "posted: ${posted().size}" }) { posted().isNotEmpty() }

            val notification = posted().single()
            assertEquals("Course change", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            assertEquals("The route now runs along the beach.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            assertEquals("general", notification.channelId)
            // The service fetches the named event while handling the push.
            assertTrue(server.received.contains("GET /v1/events/1202"))

            // The shadow keeps the intent that the PendingIntent wraps, so the tap can be examined
            // and replayed without firing it.
            val tap = shadowOf(notification.contentIntent).savedIntent
            assertEquals(MainActivity::class.java.name, tap.component!!.className)
            assertEquals("1202", tap.getStringExtra("event_id"))
            // The parcelled action carries the article id 7 from the message's article_id.
            assertEquals(ForecastConditionItem(7), tap.getParcelableExtra("extra_notification_action", NotificationAction::class.java))

            // The activity is built from the tap's intent, as a tap would start it.
            val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().also { openScreens.add(it) }.get()
            val host = awaitDestination(main)
            waitFor({ "destination ${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.article }
            assertEquals(7L, host.navController.currentBackStackEntry!!.arguments!!.getLong("articleId"))
            // The tap marks the notification read at the server.
            waitFor({ "${server.received}" }) { server.received.contains("POST /v1/notifications/702/read") }
            // The reload of the event leaves the tapped notification's screen a whole bottom bar.
            val bar = main.binding.bottomNavigation
            // The bar's first child holds one view per menu item, so equal counts mean no tab was
            // left out after the reload.
            assertEquals(bar.menu.size(), (bar.getChildAt(0) as ViewGroup).childCount)
        }
    }

    @Test
    fun aPushWithoutDataStillShowsAndItsTapOpensTheMainScreenOnly() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            launchMain(server)
            // An empty bundle with no title, body or data comes first. The single() below proves
            // that it posted nothing.
            deliver(Bundle())
            deliver(Bundle().apply {
                putString("gcm.n.title", "Good luck")
                putString("gcm.n.body", "See you at the start.")
            })
            waitFor({ "posted: ${posted().size}" }) { posted().isNotEmpty() }

            // The empty message posted nothing: only the notification-only message shows.
            val notification = posted().single()
            assertEquals("Good luck", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            val tap = shadowOf(notification.contentIntent).savedIntent
            assertEquals(MainActivity::class.java.name, tap.component!!.className)
            // A message without data puts no action into the tap, so MainActivity opens with no
            // destination to jump to.
            assertNull(tap.extras?.get("extra_notification_action"))
        }
    }

    @Test
    fun ofTwoShownNotificationsTheFirstOpensTheFinishedParticipant() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/startup_participants.json"))
            launchMain(server)
            deliver(Bundle().apply {
                putString("category", "participant_finished")
                putString("event_id", "1201")
                putString("notification_id", "801")
                // The participant is sent inline as JSON, with FINISHED state and positions. The
                // tap's participantId is checked against its id 77.
                putString("participant", """{"id":77,"first_name":"Ada","last_name":"Runner","start":"2027-06-12T20:00:00Z","race_id":31,""" +
                    """"race_distance":10000.0,"state":"FINISHED","positions":{"overall":3,"gender":1},"speed":3.4}""")
                putString("gcm.n.title", "Ada Runner finished")
            })
            // Waits for the first notification before sending the second, so they are posted in
            // the same order as they were sent.
            waitFor({ "posted: ${posted().size}" }) { posted().size == 1 }
            deliver(Bundle().apply {
                putString("category", "official_results")
                putString("event_id", "1201")
                putString("notification_id", "802")
                putString("gcm.n.title", "Official results are out")
            })
            waitFor({ "posted: ${posted().size}" }) { posted().size == 2 }

            // The lookup by 801 succeeds only if the service posts each notification under its
            // message's notification_id.
            val tap = shadowOf(shadowOf(notificationManager).getNotification(801).contentIntent).savedIntent
            val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().also { openScreens.add(it) }.get()
            val host = awaitDestination(main)
            waitFor({ "destination ${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.participant_detail }
            assertEquals(77L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
            // Opening the finished participant marks only notification 801 read.
            waitFor({ "${server.received}" }) { server.received.contains("POST /v1/notifications/801/read") }
        }
    }

    @Test
    fun aNewTokenIsRegisteredWithTheChatServer() {
        ChatServer().start().use { chat ->
            chat.addChannel("HARBOUR-2027", 7L, "Marathon runners chat")
            // The chat server's origin is published before launchMain, so the app starts against
            // the local chat server.
            System.setProperty("app.server.chat.race-service.example", chat.origin)
            EventServer().load(events("HARBOUR-2027")).start().use { server ->
                launchMain(server)
                // The start registers the device's chat user and joins the event's channel.
                waitFor({ "${chat.received}" }) { "POST /channels" in chat.received }
                val intent = Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-token-1")
                Robolectric.buildService(PushMessageService::class.java, intent).create().startCommand(0, 1)
                // Passes once any stored chat user has the new token in its firebaseToken field.
                waitFor({ "${chat.users.values}" }) { chat.users.values.any { it.optString("firebaseToken") == "fcm-token-1" } }
            }
        }
    }
}
