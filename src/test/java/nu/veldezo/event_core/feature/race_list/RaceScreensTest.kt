/*
 * Opens the race sheets and the finish dialog by navigating directly to the actions other screens
 * name, against an EventServer whose raceRoutes tables the tests fill by event or race id. Each
 * test starts the server through server, reaches the home timeline with startHome and navigates.
 * waitForFragment then polls the host's fragments until one of the requested type has a view. The
 * checks combine the texts shown on screen with the request lines the server recorded.
 */
package nu.veldezo.event_core.feature.race_list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.tracking.ActionTrackingMapToRaceDetail
import app.tracking.ActionTrackingMapToRaceList
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import event.state.EventState
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.TeamRegistration
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.TeamRegistrationLayout
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.EventServer
import nu.veldezo.eventapp.waitFor
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class RaceScreensTest {

    @Test
    fun programSheetShowsTheEventsProgramFromTheServer() {
        server().use { server ->
            server.raceRoutes.programs[1201L] = JSONArray(
                """[{"time": "2027-04-18T07:00:00Z", "title": "Start area opens", "description": "Bring your start number."},
                    {"time": "2027-04-18T08:30:00Z", "title": "Marathon start", "description": null}]"""
            )
            val host = startHome(server)
            // The action that the shortcut list's program shortcut names (ListShortcut.toDirections).
            host.navController.navigate(R.id.action_open_program)
            // The sheet is a dialog fragment, so it is found among the host's fragments, not as
            // the primary navigation fragment.
            val sheet = waitForFragment<ProgramBottomSheetFragment>(host)
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) { "Marathon start" in textsOf(sheet.requireView()) }
            val shown = textsOf(sheet.requireView())
            // Both the title and the description of the first item must show. The second item's
            // null description is still served.
            assertTrue(shown.toString(), "Start area opens" in shown && "Bring your start number." in shown)
            assertTrue(server.received.contains("GET /v1/events/1201/program"))
        }
    }

    @Test
    fun programSheetOfAnEventWithoutProgramShowsAnEmptyList() {
        server().use { server ->
            val host = startHome(server)
            host.navController.navigate(R.id.action_open_program)
            val sheet = waitForFragment<ProgramBottomSheetFragment>(host)
            // The empty case is reached only after the sheet has actually asked the server for the
            // program.
            waitFor({ "${server.received}" }) { server.received.contains("GET /v1/events/1201/program") }
            // Runs main-looper work queued after the response, so the adapter count read next
            // reflects the reply.
            idle()
            assertEquals(0, sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view_program).adapter!!.itemCount)
        }
    }

    @Test
    fun raceListShowsTheEventsRacesAndMarksAFavorite() {
        // The event 1201 of these events holds the races Marathon and Harbour 10K.
        server("detail_events.json").use { server ->
            val host = startHome(server)
            // The live map's race button names this action (TrackingMapFragmentListener).
            host.navController.navigate(ActionTrackingMapToRaceList(502))
            val sheet = waitForFragment<RaceListBottomSheetFragment>(host)
            // Waits for the second race's name, so the whole list has been bound before its rows
            // are read.
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) { "Harbour 10K" in textsOf(sheet.requireView()) }
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // The race row shows its distance formatted in kilometres.
            assertTrue(textsOf(list).toString(), "Marathon" in textsOf(list) && "42.2 km" in textsOf(list))
            assertTrue(server.received.any { it.startsWith("GET /v1/events/1201/races") })

            // The favorite toggle of the first race marks it; the second stays unmarked.
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.race_favorite).performClick()
            // The checkbox updates asynchronously, so this waits for the first row to turn
            // checked.
            waitFor { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.race_favorite).isChecked }
            // Only the tapped race is marked, so the toggle does not spread to other rows.
            assertTrue(!list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.race_favorite).isChecked)
        }
    }

    @Test
    fun raceDetailShowsTheRacesRecordsAndTeamsAndOpensATeamsRegistration() {
        server().use { server ->
            server.raceRoutes.records[7L] = JSONArray("""[{"type": "duration", "result": 7509}, {"type": "unknown", "result": 1}]""")
            server.raceRoutes.teams[7L] = JSONArray(
                """[{"id": 3, "name": "Harbour Runners", "join_url": "https://race-service.example/teams/3/join", "register_url": null}]"""
            )
            val host = startHome(server)
            // The live map's race info button names this action (TrackingMapFragmentListener).
            host.navController.navigate(ActionTrackingMapToRaceDetail(7))
            val sheet = waitForFragment<RaceDetailBottomSheetFragment>(host)
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) { "Harbour Runners" in textsOf(sheet.requireView()) }
            // The records and the teams load separately, so each gets its own wait.
            waitFor({ "${textsOf(sheet.requireView())}" }) { "2:05:09" in textsOf(sheet.requireView()) }
            val shown = textsOf(sheet.requireView())
            assertTrue(shown.toString(), "Time record" in shown)
            assertTrue(server.received.containsAll(listOf("GET /v1/races/7/records", "GET /v1/races/7/teams")))

            // The team's join button opens its join page.
            sheet.requireView().findViewById<ViewGroup>(R.id.teams_registrations).let { rows ->
                (rows.getChildAt(0) as TeamRegistrationLayout).registrationViews.first { it.registration == TeamRegistration.JOIN }.performClick()
            }
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // The click starts an activity whose data is the team's join_url from the fixture.
            assertEquals("https://race-service.example/teams/3/join", opened.dataString)
        }
    }

    @Test
    fun raceFinishDialogShowsTheFinishAndTheEventsShareAction() {
        server().use { server ->
            val host = startHome(server)
            // The action that a finished participant opens (ShowRaceFinish in the first-commit observer).
            host.navController.navigate(R.id.action_show_race_finish, bundleOf("participantId" to 501L))
            val dialog = waitForFragment<IxlaViaDialogFragment>(host)
            val view = dialog.requireView()
            val shown = textsOf(view)
            assertTrue(shown.toString(), "You finished!" in shown)
            // The expected button text comes from EventState's overlay data, so the check follows
            // whichever text that data names.
            val action = view.context.getString(EventState.getOverlayData().buttonTextRes)
            assertTrue(shown.toString(), action in shown)
            assertEquals(R.id.race_finish, host.navController.currentDestination?.id)
        }
    }

    /**
     * Returns a started server. Callers wrap it in use, so it closes after each test.
     */
    private fun server(events: String = "events.json") = EventServer().load(File("src/test/resources/server/$events")).start()

    /** Starts the app as MainActivityTest does; returns the navigation host once the home shows. */
    private fun startHome(server: EventServer): NavHostFragment {
        val host = awaitDestination(launchMain(server).get())
        // Home is reached once the timeline is the primary fragment, which is when navigating from
        // it is expected to work.
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        return host
    }

    /**
     * Being reified lets the is T checks run at run time. first follows the wait, so a matching
     * fragment is present.
     */
    private inline fun <reified T : Fragment> waitForFragment(host: NavHostFragment): T {
        waitFor { host.childFragmentManager.fragments.any { it is T && it.view != null } }
        return host.childFragmentManager.fragments.first { it is T } as T
    }

    /**
     * Advances the main looper by 50 ms, running anything posted within that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

}
