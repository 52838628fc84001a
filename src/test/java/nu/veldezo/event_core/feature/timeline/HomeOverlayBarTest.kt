/*
 * Robolectric tests for the home's Compose overlay bar, each run against a local EventServer
 * serving events.json. Each test launches the main screen, waits for TimelineFragment to be the
 * primary navigation fragment and reads composed texts from its view. Each test taps a label in
 * the bar and waits until the nav controller's current destination matches the screen that label
 * should open. One test rewrites the events fixture so that the profile feature is on, which makes
 * the Settings and Following actions appear.
 */
package nu.veldezo.event_core.feature.timeline

import nu.veldezo.eventapp.composedTexts
import nu.veldezo.eventapp.clickComposed
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

/** The home's first-commit overlay bar (TimelineScreenLambda): the event's name and its actions. */
@RunWith(AppProcess::class)
class HomeOverlayBarTest {

    /**
     * The notifications action is expected to lead to the news tab's destination.
     */
    @Test
    fun overlayBarShowsTheEventAndItsNotificationsActionOpensTheNews() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            val host = awaitDestination(launchMain(server).get())
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            // Both the event name from events.json and the notifications action must be composed
            // before the tap.
            waitFor({ "${composedTexts(root)}" }) { "Harbour City Marathon" in composedTexts(root) && "Notifications" in composedTexts(root) }

            clickComposed(root, "Notifications")
            waitFor({ "${host.navController.currentDestination}" }) {
                host.navController.currentDestination?.id == R.id.main_navigation_news_entry
            }
        }
    }

    /**
     * Tapping the event name in the bar is expected to land on the map tab's destination.
     */
    @Test
    fun tappingTheEventInTheOverlayBarOpensTheEventsOverview() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val host = awaitDestination(launchMain(server).get())
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            waitFor({ "${composedTexts(root)}" }) { "Harbour City Marathon" in composedTexts(root) }

            clickComposed(root, "Harbour City Marathon")
            waitFor({ "${host.navController.currentDestination}" }) {
                host.navController.currentDestination?.id == R.id.main_navigation_map_entry
            }
        }
    }

    @Test
    fun withTheProfileFeatureTheBarsSettingsAndFollowingOpenTheirScreens() {
        // Every event in the fixture gets "features": ["profile"], replacing any features it had,
        // and the result is written to a temporary file that the server loads instead.
        val events = org.json.JSONArray(File("src/test/resources/server/events.json").readText())
        for (i in 0 until events.length()) events.getJSONObject(i).put("features", org.json.JSONArray(listOf("profile")))
        val data = File.createTempFile("events", ".json").apply { writeText(events.toString()) }
        EventServer().load(data).start().use { server ->
            val host = awaitDestination(launchMain(server).get())
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            waitFor({ "${composedTexts(root)}" }) { "Settings" in composedTexts(root) && "Following" in composedTexts(root) }

            clickComposed(root, "Settings")
            waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.action_settings }
            // Popping goes back to the home, which is read again, not through root, before the
            // Following action is tapped.
            host.navController.popBackStack()
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            val home = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            waitFor({ "${composedTexts(home)}" }) { "Following" in composedTexts(home) }
            clickComposed(home, "Following")
            waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.following }
        }
    }

    /**
     * No timeline is put on the server here, so this checks that the bar still shows the event's
     * name.
     */
    @Test
    fun eventWithoutATimelineStillShowsItsBar() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val host = awaitDestination(launchMain(server).get())
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            waitFor({ "${composedTexts(root)}" }) { "Harbour City Marathon" in composedTexts(root) }
        }
    }
}
