/*
 * Checks that the start number bottom sheet reports a start number with no event and then accepts
 * a corrected one in the same sheet. The test starts an EventServer with the profile fixtures,
 * launches MainActivity through launchMain and navigates straight to ConnectStartNumberDestination
 * once the timeline shows. It types into the first EditText found by a depth-first walk of the
 * sheet's views. The launched controller is kept in a field so the @After hook can tear the
 * activity down even when the test fails.
 */
package nu.veldezo.event_core.feature.profile

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import directions.ConnectStartNumberDestination
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import server.EventServer

/** The start number sheet (MainActivity's "connect start number" directions): a mistyped number can be corrected. */
@RunWith(AppProcess::class)
class StartNumberRetryTest {

    /**
     * Null until a test launches; close reads it to end the activity's lifecycle.
     */
    private var launched: ActivityController<MainActivity>? = null

    /** Starts with no event selected, as a new process does (an earlier test may have chosen one). */
    @Before
    fun noEventSelected() {
        event.state.EventState.currentEvent.value = null
    }

    @After
    fun close() {
        // The safe calls skip the teardown when nothing was launched, and pause, stop and destroy
        // run in lifecycle order.
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun aMistypedStartNumberSaysNoEventAndTheCorrectedOneLinksTheParticipant() {
        EventServer().load(File("src/test/resources/server/profile_events.json")).start()
            .also { it.refresh.load(File("src/test/resources/server/profile.json")) }.use { server ->
                val controller = launchMain(server)
                launched = controller
                val host = awaitDestination(controller.get())
                waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
                host.navController.navigate(ConnectStartNumberDestination())
                waitFor { host.childFragmentManager.fragments.any { it is ProfileStartNumberBottomSheetFragment && it.view != null } }
                val sheet = host.childFragmentManager.fragments.first { it is ProfileStartNumberBottomSheetFragment } as Fragment
                val root = sheet.requireView()
                field(root).setText("10042")
                root.findViewById<View>(R.id.submit_button).performClick()
                // The sheet stays open and shows the error text. The wait message adds the
                // server's requests to show what was sent.
                waitFor({ "${textsOf(root)} ${server.received}" }) { "No events found for this start number." in textsOf(root) }
                assertEquals(R.id.connect_start_number, host.navController.currentDestination?.id)
                // The same sheet and field are reused, so the retry needs no reopening.
                field(root).setText("1042")
                root.findViewById<View>(R.id.submit_button).performClick()
                // The server's stored profile gains a "participant" key only once a start number
                // links, which marks the correction as accepted.
                waitFor({ "${server.received}" }) { server.refresh.profile!!.has("participant") }
                assertEquals(501L, server.refresh.profile!!.getJSONObject("participant").getLong("id"))
            }
    }

    /**
     * Takes the first EditText in pre-order. first() throws NoSuchElementException when the sheet
     * holds none.
     */
    private fun field(view: View): EditText = all(view).filterIsInstance<EditText>().first()

    /**
     * Pre-order: the view comes before its children, so a group holding a TextView and then an
     * EditText yields [group, TextView, EditText].
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
