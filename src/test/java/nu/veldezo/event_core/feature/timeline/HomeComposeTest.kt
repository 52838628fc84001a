package nu.veldezo.event_core.feature.timeline

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
            waitFor({ "${texts(root)}" }) { "Race updates" in texts(root) }
            assertTrue(texts(root).toString(), "Off" in texts(root))

            click(root, "Race updates")
            waitFor({ "${texts(root)}" }) { "On" in texts(root) }
            assertTrue(AppPreferences.defaultPreferences.getBoolean("event_race_updates", false))
        }
    }

    @Test
    fun eventWithoutATimelineStillShowsTheUpdatesSwitch() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val root = startHome(server).requireView()
            waitFor({ "${texts(root)}" }) { "Race updates" in texts(root) }
            // Switched on and back off: the last choice is kept.
            click(root, "Race updates")
            waitFor({ "${texts(root)}" }) { "On" in texts(root) }
            click(root, "Race updates")
            waitFor({ "${texts(root)}" }) { "Off" in texts(root) }
            assertEquals(false, AppPreferences.defaultPreferences.getBoolean("event_race_updates", true))
        }
    }

    private fun startHome(server: EventServer): TimelineFragment {
        val host = awaitDestination(launchMain(server).get())
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        return host.childFragmentManager.primaryNavigationFragment as TimelineFragment
    }

    /** The texts that the composed views under [view] show. */
    private fun texts(view: View): List<String> = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } }

    /** Taps the composed node that shows [text] or holds it. */
    private fun click(view: View, text: String) {
        val all = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        val shown = all.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        var node: SemanticsNode? = shown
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
