package nu.veldezo.event_core.feature.followers

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import event.state.EventState
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer

/** The participants area from the start: followers, follow by pin code, the participant sheet. */
@RunWith(AppProcess::class)
class ParticipantsAreaTest {

    @Test
    fun theFollowersListShowsTheEventsFollowersFromTheServer() = withServer { server ->
        val host = start(server)
        host.navController.navigate(R.id.followers)
        waitFor { host.childFragmentManager.primaryNavigationFragment is FollowersFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.followers_list)
        waitFor({ "${texts(list)} ${server.received}" }) { "Pieter Smit" in texts(list) }
        assertTrue(server.received.toString(), "GET /v1/events/1201/followers" in server.received)
        assertTrue(texts(list).contains("Sanne Bakker"))
    }

    @Test
    fun theRightPinCodeFollowsTheParticipantAndTheFollowedListShowsIt() = withServer { server ->
        val host = openPinCode(server)
        type(host, "4821")
        waitFor({ "${host.navController.currentDestination} ${server.received}" }) {
            host.navController.currentDestination?.id == R.id.participant_detail
        }
        assertTrue(server.received.toString(), server.received.any { it.startsWith("POST /v1/participants/503/follow?timestamp=") })
        assertTrue(server.refresh.participants.getValue(503).getBoolean("is_following"))
        assertEquals(503L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))

        // The followed participants as the explore screen lists them from the server.
        host.navController.navigate(R.id.explore)
        waitFor { host.childFragmentManager.primaryNavigationFragment is ExploreFragment }
        val following = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.following_list)
        waitFor({ "${texts(following)} ${server.received}" }) { "Mila Jansen" in texts(following).joinToString(" ") }
    }

    @Test
    fun aWrongPinCodeShowsTheMessageAndFollowsNobody() = withServer { server ->
        val host = openPinCode(server)
        type(host, "1111")
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val message = screen.findViewById<TextView>(R.id.message)
        waitFor({ "${server.received}" }) { message.visibility == View.VISIBLE }
        assertEquals("This pin code is not right", message.text.toString())
        assertEquals("", screen.findViewById<TextView>(R.id.code).text.toString())
        assertEquals(R.id.followPinCodeFragment, host.navController.currentDestination!!.id)
        assertFalse(server.refresh.participants.getValue(503).optBoolean("is_following"))
    }

    @Test
    fun aParticipantRowOnTheHomeOpensItsSheet() = withServer { server ->
        server.timelines[1201L] = JSONObject(File("src/test/resources/server/participants_timeline.json").readText())
        val host = start(server)
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.timelineRecycler)
        waitFor({ "${texts(list)}" }) { rowWith(list, "Joost de Vries finished") != null }
        rowWith(list, "Joost de Vries finished")!!.performClick()
        val sheet = awaitSheet(host, server)
        waitFor({ "${texts(sheet)} ${server.received}" }) { sheet.findViewById<TextView>(R.id.name).text.toString() == "Joost de Vries" }
        assertEquals(502L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
        assertEquals("2210", sheet.findViewById<TextView>(R.id.bib).text.toString())
    }

    @Test
    fun theOpenParticipantActionShowsTheParticipantsSheet() = withServer { server ->
        val host = start(server)
        host.navController.navigate(R.id.action_open_participant, bundleOf("participantId" to 501L, "raceId" to 1201L))
        val sheet = awaitSheet(host, server)
        waitFor({ "${texts(sheet)} ${server.received}" }) { sheet.findViewById<TextView>(R.id.name).text.toString() == "Ana Ruiz" }
        assertEquals("1042", sheet.findViewById<TextView>(R.id.bib).text.toString())
        assertTrue(server.received.toString(), server.received.any { it.startsWith("GET /v1/participants/501?timestamp=") })
    }

    private fun awaitSheet(host: NavHostFragment, server: EventServer): View {
        waitFor({ "${host.navController.currentDestination} ${server.received}" }) {
            host.childFragmentManager.fragments.any { it is ParticipantDetailBottomSheetFragment && it.view != null }
        }
        return host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().first().requireView()
    }

    /** The row of [list] that shows [text]. */
    private fun rowWith(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }

    private var launched: ActivityController<MainActivity>? = null

    /** Starts with no event selected, as a new process does (an earlier test may have chosen one). */
    @Before
    fun noEventSelected() {
        EventState.currentEvent.value = null
    }

    @After
    fun closeMain() {
        launched?.pause()?.stop()?.destroy()
    }

    private fun withServer(test: (EventServer) -> Unit) {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/refresh.json"))
            server.refresh.load(File("src/test/resources/server/participants_area.json"))
            server.participantRoutes.load(File("src/test/resources/server/participants_area.json"))
            test(server)
        }
    }

    private fun start(server: EventServer): NavHostFragment {
        val controller = launchMain(server)
        launched = controller
        val host = awaitDestination(controller.get())
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        return host
    }

    /** Opens the follow pin code screen for participant 503 by the destination id the code names. */
    private fun openPinCode(server: EventServer): NavHostFragment {
        val host = start(server)
        host.navController.navigate(R.id.followPinCodeFragment, bundleOf("participantId" to 503L))
        waitFor { host.childFragmentManager.primaryNavigationFragment is FollowPinCodeFragment }
        return host
    }

    /** Taps the keypad's digits of [code]. */
    private fun type(host: NavHostFragment, code: String) {
        val grid = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.grid)
        for (digit in code) {
            grid.findViewWithTag<View>("digit$digit").performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(describe: () -> String = { "" }, condition: () -> Boolean) {
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("condition not met in time: ${describe()}", condition())
    }
}
