package nu.veldezo.event_core.feature.timeline

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    @Test
    fun overlayBarShowsTheEventAndItsNotificationsActionOpensTheNews() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            val host = awaitDestination(launchMain(server).get())
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            waitFor({ "${texts(root)}" }) { "Harbour City Marathon" in texts(root) && "Notifications" in texts(root) }

            click(root, "Notifications")
            waitFor({ "${host.navController.currentDestination}" }) {
                host.navController.currentDestination?.id == R.id.main_navigation_news_entry
            }
        }
    }

    @Test
    fun tappingTheEventInTheOverlayBarOpensTheEventsOverview() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val host = awaitDestination(launchMain(server).get())
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            waitFor({ "${texts(root)}" }) { "Harbour City Marathon" in texts(root) }

            click(root, "Harbour City Marathon")
            waitFor({ "${host.navController.currentDestination}" }) {
                host.navController.currentDestination?.id == R.id.main_navigation_map_entry
            }
        }
    }

    @Test
    fun withTheProfileFeatureTheBarsSettingsAndFollowingOpenTheirScreens() {
        val events = org.json.JSONArray(File("src/test/resources/server/events.json").readText())
        for (i in 0 until events.length()) events.getJSONObject(i).put("features", org.json.JSONArray(listOf("profile")))
        val data = File.createTempFile("events", ".json").apply { writeText(events.toString()) }
        EventServer().load(data).start().use { server ->
            val host = awaitDestination(launchMain(server).get())
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            waitFor({ "${texts(root)}" }) { "Settings" in texts(root) && "Following" in texts(root) }

            click(root, "Settings")
            waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.action_settings }
            host.navController.popBackStack()
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            val home = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            waitFor({ "${texts(home)}" }) { "Following" in texts(home) }
            click(home, "Following")
            waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.following }
        }
    }

    @Test
    fun eventWithoutATimelineStillShowsItsBar() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val host = awaitDestination(launchMain(server).get())
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            waitFor({ "${texts(root)}" }) { "Harbour City Marathon" in texts(root) }
        }
    }

    private fun texts(view: View): List<String> = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } }

    private fun click(view: View, text: String) {
        var node: SemanticsNode? = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
