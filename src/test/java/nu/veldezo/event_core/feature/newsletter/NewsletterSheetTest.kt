/*
 * Covers the newsletter bottom sheet of the main screen. The helper launches, waits until an event
 * is selected, opens the sheet by its navigation action, and taps Subscribe. With notifications
 * allowed, a confirmation dialog follows, and its positive button makes the server store the
 * subscription for event 1201. With notifications refused, the sheet closes and sends nothing. The
 * reminder test moves the startup view model's start time back two minutes and resumes until the
 * sheet opens by itself.
 */
package nu.veldezo.event_core.feature.newsletter

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.waitFor
import nu.veldezo.event_core.feature.tracking.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.EventServer
import server.IdentityServer

@RunWith(AppProcess::class)
class NewsletterSheetTest {
    /**
     * A getter, so each use fetches the shadow of the app's notification manager afresh.
     */
    private val notifications
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * One test turns notifications off, so they are switched back on after every test.
     */
    @After
    fun notificationsBackOn() = notifications.setNotificationsEnabled(true)

    /** Opens the sheet by its action (no first-commit code opens it) and taps Subscribe. */
    private fun openAndSubscribe(server: EventServer): androidx.navigation.fragment.NavHostFragment {
        val host = awaitDestination(launchMain(server).get())
        // The sheet subscribes to the selected event, once the start has loaded it.
        waitFor { event.state.EventState.selectedEvent.value != null }
        host.navController.navigate(R.id.action_open_newsletter)
        // Waits until the sheet's view exists, because findViewById would fail on a fragment with
        // no view.
        waitFor { host.childFragmentManager.fragments.any { it is NewsletterBottomSheetFragment && it.view != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<NewsletterBottomSheetFragment>().first()
        sheet.requireView().findViewById<View>(R.id.btn_subscribe).performClick()
        return host
    }

    @Test
    fun subscribingIsSentToTheServerWhichKeepsIt() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            openAndSubscribe(server)
            // Subscribing first shows a confirmation dialog, and only its positive button sends
            // the request.
            waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor({ "${server.received}" }) { server.received.contains("POST /v1/events/1201/newsletter") }
            // The server keeps exactly one newsletter entry for event 1201, and its flag is true.
            assertEquals(true, server.contentRoutes.newsletter[1201L]!!.single().getBoolean("newsletter"))
        }
    }

    @Test
    fun notificationsRefusedClosesTheSheetAndSendsNothing() {
        // Notifications are refused before launch, so the sheet sees them refused as soon as
        // Subscribe is tapped.
        notifications.setNotificationsEnabled(false)
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val host = openAndSubscribe(server)
            waitFor { host.navController.currentDestination?.id != R.id.newsletter_bottom_sheet }
            // No request whose path mentions the newsletter was sent.
            assertTrue(server.received.none { it.contains("newsletter") })
        }
    }

    /** The reminder (`NewsletterReminderCheck`, each resume) waits two minutes from the start; the test moves the start back. */
    @Test
    fun twoMinutesAfterTheStartAResumeOpensTheSheetForAProfileWithoutANewsletterChoice() = signedIn { identity: IdentityServer ->
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            signIn(identity, "ana@example.org", "secret12")
            // The profile is loaded after signing in, so the signed-in user has a profile with no
            // newsletter choice yet.
            server.refresh.load(File("src/test/resources/server/profile.json"))
            val main = launchMain(server)
            val host = awaitDestination(main.get())
            // Reflection sets startedAt to 120,000 ms before now, which is the two minutes, so the
            // reminder's wait counts as already over.
            app.startup.StartupViewModel::class.java.getDeclaredField("startedAt").apply { isAccessible = true }
                .setLong(main.get().viewModel, java.util.Date().time - 120_000)
            // Every poll pauses and resumes the screen, because the reminder is checked on resume.
            waitFor { main.pause().resume(); host.navController.currentDestination?.id == R.id.newsletter_bottom_sheet }
        }
    }
}
