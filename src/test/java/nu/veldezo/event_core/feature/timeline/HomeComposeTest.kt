/*
 * Robolectric tests for the race-updates switch that the home draws with Compose. startHome
 * launches the main screen against a local EventServer and waits until the navigation host's
 * primary fragment is the TimelineFragment. Each test then finds and taps composed texts on that
 * fragment's view. Each test checks the switch's On/Off label and the stored "event_race_updates"
 * preference, with and without a timeline on the server.
 */
package nu.veldezo.event_core.feature.timeline

import nu.veldezo.eventapp.composedTexts
import nu.veldezo.eventapp.clickComposed
import java.io.File
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import preferences.AppPreferences
import server.EventServer

/** The home's Compose parts that the first-commit composables draw in the home's views. */
@RunWith(AppProcess::class)
class HomeComposeTest {

    @Test
    fun updatesHeaderShowsItsSwitchAndATapTurnsTheRaceUpdatesOn() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            val root = startHome(server).requireView()
            waitFor({ "${composedTexts(root)}" }) { "Race updates" in composedTexts(root) }
            // Before any tap the switch shows "Off"; the message passed on failure is the list of
            // composed texts.
            assertTrue(composedTexts(root).toString(), "Off" in composedTexts(root))

            clickComposed(root, "Race updates")
            waitFor({ "${composedTexts(root)}" }) { "On" in composedTexts(root) }
            // The lookup default is false, so this passes only if the tap stored true.
            assertTrue(AppPreferences.defaultPreferences.getBoolean("event_race_updates", false))
        }
    }

    @Test
    fun eventWithoutATimelineStillShowsTheUpdatesSwitch() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val root = startHome(server).requireView()
            waitFor({ "${composedTexts(root)}" }) { "Race updates" in composedTexts(root) }
            // Switched on and back off: the last choice is kept.
            clickComposed(root, "Race updates")
            waitFor({ "${composedTexts(root)}" }) { "On" in composedTexts(root) }
            clickComposed(root, "Race updates")
            waitFor({ "${composedTexts(root)}" }) { "Off" in composedTexts(root) }
            // The lookup default is true, so this passes only if false was stored after the second
            // tap, not if the key were simply absent.
            assertEquals(false, AppPreferences.defaultPreferences.getBoolean("event_race_updates", true))
        }
    }

    private fun startHome(server: EventServer): TimelineFragment {
        val host = awaitDestination(launchMain(server).get())
        // The primary navigation fragment changes once the home destination is reached, so the
        // cast on the next line is done only after this wait.
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        return host.childFragmentManager.primaryNavigationFragment as TimelineFragment
    }
}
