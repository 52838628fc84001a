/*
 * Shares a participant's result from the share result screen, with the test event server behind
 * it. withShareResult launches the app, waits for the timeline and navigates to the share result
 * by its action with the participant id. It then hands the activity, host and server to the test.
 * tapShare turns to the selfie page and presses share. waitForShare collects started activities
 * until a chooser appears, and the tests check the chooser's send intent and cached image, or the
 * failure toast.
 */
package nu.veldezo.event_core.feature.share_result

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import event.state.EventState
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.EventServer

@RunWith(AppProcess::class)
class ShareResultTest {

    @Test
    fun sharingAResultSendsAnImageOfIt() = withShareResult(501L) { main, host, server ->
        val intent = waitForShare(main, host)
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val send = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://nu.veldezo.eventapp.share/shared/result_501.png", uri.toString())
        // The image file under the cache's shared folder is named after the participant id, like
        // the content URI above, and must not be empty.
        val image = File(main.cacheDir, "shared/result_501.png")
        assertTrue(image.length() > 0)
        assertTrue(server.received.any { it.startsWith("GET /v1/participants/501") })
    }

    @Test
    fun aResultThatCannotBeLoadedIsReportedAndNothingIsShared() = withShareResult(999L) { main, host, _ ->
        tapShare(host)
        waitFor({ "${ShadowToast.getTextOfLatestToast()}" }) { ShadowToast.getTextOfLatestToast() == main.getString(R.string.share_result_failed) }
        // started drains the activities started so far; none of them may be a chooser.
        assertNull(started(main).firstOrNull { it.action == Intent.ACTION_CHOOSER })
    }

    /** The activities started so far (the app's start also asks for permissions). */
    private fun started(main: MainActivity): List<Intent> =
        generateSequence { shadowOf(main).nextStartedActivity }.toList()

    private fun waitForShare(main: MainActivity, host: NavHostFragment): Intent {
        tapShare(host)
        // nextStartedActivity hands out each started intent only once, so every poll adds what it
        // drained to this list, and a chooser seen in an earlier poll is kept.
        val intents = ArrayList<Intent>()
        waitFor({ "${ShadowToast.getTextOfLatestToast()} $intents" }) {
            intents += started(main)
            intents.any { it.action == Intent.ACTION_CHOOSER }
        }
        return intents.first { it.action == Intent.ACTION_CHOOSER }
    }

    /** Turns to the selfie page by its button, then taps share. */
    private fun tapShare(host: NavHostFragment) {
        val screen = host.childFragmentManager.fragments.first { it is ShareResultFragment }
        screen.requireView().findViewById<View>(R.id.selfieButton).performClick()
        // Share is pressed only once the selfie page fragment exists among the screen's child
        // fragments with its view made.
        waitFor { screen.childFragmentManager.fragments.any { it is ScreenSlideShareResultSelfieFragment && it.view != null } }
        screen.requireView().findViewById<View>(R.id.shareButton).performClick()
    }

    /**
     * Starts the app, then opens the share result of [participantId] by its action: no built
     * first-commit code opens it.
     */
    private fun withShareResult(participantId: Long, test: (MainActivity, NavHostFragment, EventServer) -> Unit) {
        // Clears the process-wide current event before launching.
        EventState.currentEvent.value = null
        EventServer().load(File("src/test/resources/server/plus_events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/compare_refresh.json"))
            val main = launchMain(server)
            val host = awaitDestination(main.get())
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            // Navigates by action, with the participant id passed as a Long under the query key.
            host.navController.navigate(R.id.action_share_result, bundleOf("query" to participantId))
            waitFor({ "${host.navController.currentDestination}" }) {
                // ShareResultFragment is searched among all child fragments, and its view must
                // exist before the test runs.
                host.childFragmentManager.fragments.any { it is ShareResultFragment && it.view != null }
            }
            test(main.get(), host, server)
        }
    }
}
