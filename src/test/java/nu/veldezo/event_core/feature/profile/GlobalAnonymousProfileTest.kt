/*
 * Checks the profile tab for a signed-in user and for an anonymous one, and linking a start number
 * to the profile. withServers starts a local event server with profile data and a local identity
 * server, and publishes the identity server's origin as a system property before the test runs.
 * openProfile launches the app, switches to the profile tab, waits for the expected content
 * fragment and stores the nav host in host, which the start-number tests use to navigate. Before
 * and after each test the stored "token" is removed, so a sign-in never carries into the next
 * test.
 */
package nu.veldezo.event_core.feature.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.common.util.concurrent.b_2
import com.rd.PageIndicatorView
import directions.ConnectStartNumberDestination
import event.state.EventState
import java.io.File
import java.time.Instant
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import server.EventServer
import server.IdentityServer
import nu.veldezo.eventapp.textsOf

/** The profile tab's global profile (signed in) and anonymous tour, and a start number that shows on the global profile. */
@RunWith(AppProcess::class)
class GlobalAnonymousProfileTest {

    @Test
    fun signedInUserSeesTheGlobalProfileWithTheEventOfTheLinkedParticipant() = withServers { server, identity ->
        // The profile links participant 501, who started an hour ago in the Harbour City Marathon.
        server.refresh.profile!!.put("participant", participant(server).put("start", Instant.now().minusSeconds(3600).toString()))
        // Signing in happens before launch, so the profile tab opens as the global profile.
        signIn(identity, "ana.ruiz@example.org", "secret12")
        val global = openProfile<GlobalProfileFragment>(server)
        val view = global.requireView()
        // The profile shows the name shortened to the first name and the last name's initial.
        waitFor({ textsOf(view).toString() }) { "Ana R." in textsOf(view) }
        val events = view.findViewById<RecyclerView>(R.id.global_events)
        // The linked participant's one event makes one row.
        waitFor({ "${events.adapter?.itemCount}" }) { events.adapter?.itemCount == 1 }
        waitFor({ "${server.received}" }) { server.received.contains("GET /v1/profile/participants") }
        // The profile's participants were fetched and so was event 1201, the linked participant's
        // event.
        assertTrue(server.received.contains("GET /v1/events/1201"))
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels, which middleDot needs to read the
     * indicator's colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anonymousUserSeesTheTourAndPagesThroughIt() = withServers { server, _ ->
        val anonymous = openProfile<AnonymousProfileFragment>(server)
        val view = anonymous.requireView()
        val pager = view.findViewById<ViewPager2>(R.id.intro_pager)
        val dots = view.findViewById<PageIndicatorView>(R.id.intro_pager_indicator)
        // The tour has three pages, and the indicator has one dot for each.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(3, dots.count)
        view.findViewById<View>(R.id.anonymous_next).performClick()
        // Next moves one page and the indicator follows to the same page.
        waitFor({ "${pager.currentItem}" }) { pager.currentItem == 1 && dots.selection == 1 }
        // Of the three dots, the middle one sits at the indicator's centre.
        assertEquals(dots.selectedColor, middleDot(dots))
        // Skip moves on to the last page, index 2, not past the tour.
        view.findViewById<View>(R.id.anonymous_skip).performClick()
        waitFor({ "${pager.currentItem}" }) { pager.currentItem == 2 && dots.selection == 2 }
        // With the third dot selected, the centre dot is drawn unselected.
        assertEquals(dots.unselectedColor, middleDot(dots))
    }

    /** The colour that the indicator draws at its centre. */
    private fun middleDot(dots: View): Int {
        // Draws the indicator into a bitmap of its own size, so the centre pixel can be read.
        val shot = Bitmap.createBitmap(dots.width, dots.height, Bitmap.Config.ARGB_8888)
        dots.draw(Canvas(shot))
        return shot.getPixel(dots.width / 2, dots.height / 2)
    }

    @Test
    fun aConnectedStartNumberShowsItsEventOnTheGlobalProfile() = withServers { server, identity ->
        participant(server)
        signIn(identity, "ana.ruiz@example.org", "secret12")
        val global = openProfile<GlobalProfileFragment>(server)
        val events = global.requireView().findViewById<RecyclerView>(R.id.global_events)
        // No participant is linked yet, so the profile starts with no events.
        assertEquals(0, events.adapter!!.itemCount)
        host.navController.navigate(ConnectStartNumberDestination())
        // The sheet's class is matched by simple name, since its type is not referenced here.
        val sheet = waitForFragment(host) { it.javaClass.simpleName == "ProfileStartNumberBottomSheetFragment" }
        // The first text field of the sheet receives start number 1042.
        field(sheet.requireView()).setText("1042")
        sheet.requireView().findViewById<View>(R.id.submit_button).performClick()
        // Submitting saves the profile settings on the server.
        waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
        waitFor({ "${events.adapter?.itemCount}" }) { events.adapter?.itemCount == 1 }
        // The server's profile now links participant 501, the one with start number 1042.
        assertEquals(501L, server.refresh.profile!!.getJSONObject("participant").getLong("id"))
    }

    @Test
    fun anEmptyStartNumberLinksNoParticipantAndTheProfileKeepsNoEvent() = withServers { server, identity ->
        participant(server)
        signIn(identity, "ana.ruiz@example.org", "secret12")
        val global = openProfile<GlobalProfileFragment>(server)
        host.navController.navigate(ConnectStartNumberDestination())
        val sheet = waitForFragment(host) { it.javaClass.simpleName == "ProfileStartNumberBottomSheetFragment" }
        // Submits with the field left empty.
        sheet.requireView().findViewById<View>(R.id.submit_button).performClick()
        waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) {
            "No events found for this start number." in textsOf(sheet.requireView())
        }
        // The sheet stays open on the connect destination and shows the no-events message.
        assertEquals(R.id.connect_start_number, host.navController.currentDestination?.id)
        // The profile links no participant, so the global profile keeps no events.
        assertTrue(!server.refresh.profile!!.has("participant"))
        assertEquals(0, global.requireView().findViewById<RecyclerView>(R.id.global_events).adapter!!.itemCount)
    }

    /**
     * Set by openProfile; the tests that navigate from it call openProfile first.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun signedOut() {
        EventState.currentEvent.value = null
        // Removes the stored token before the test, and signOut removes it again afterwards, so
        // each test starts signed out.
        b_2.a.edit().remove("token").commit()
    }

    @After
    fun signOut() {
        b_2.a.edit().remove("token").commit()
    }

    /** The event API with the profile's events, the participant Ana Ruiz (start number 1042) and her profile; the identity API. */
    private fun withServers(test: (EventServer, IdentityServer) -> Unit) {
        EventServer().load(File("src/test/resources/server/profile_events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/profile.json"))
            // Both servers are closed by their use blocks after the test, the identity server
            // first.
            IdentityServer().start().use { identity ->
                System.setProperty("app.server.api.identity.example", identity.origin)
                // The property is set before the test calls launchMain, so the app sees the
                // identity server's origin from its start.
                test(server, identity)
            }
        }
    }

    /** Participant 501, taking part in the Harbour City Marathon (event 1201). */
    private fun participant(server: EventServer): JSONObject =
        server.refresh.participants.getValue(501L).put("event", JSONObject().put("id", 1201).put("name", "Harbour City Marathon"))

    /** Starts the app, taps the profile tab and waits for the profile content [T] that the tab shows. */
    private inline fun <reified T : Fragment> openProfile(server: EventServer): T {
        // Waits for the timeline before switching tabs, then for the profile fragment and the
        // content type T inside it.
        val main: MainActivity = launchMain(server).get()
        host = awaitDestination(main)
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        // Switches tabs through the main activity's bottom navigation entry.
        openTab(main, R.id.main_navigation_profile_entry)
        waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        // The content sits in the profile fragment's child fragments, not in the nav host's.
        val content = waitForFragment(tab) { it is T }
        settleProfileTab()
        return content as T
    }

    /**
     * Waits for a matching child fragment that has a view, then returns the first match.
     */
    private fun waitForFragment(parent: Fragment, match: (Fragment) -> Boolean): Fragment {
        waitFor { parent.childFragmentManager.fragments.any { match(it) && it.view != null } }
        return parent.childFragmentManager.fragments.first(match)
    }

    /**
     * Takes the first EditText in depth-first order of the sheet's view tree.
     */
    private fun field(view: View): EditText = all(view).filterIsInstance<EditText>().first()

    /**
     * Pre-order flattening: a view comes before its children, and a view that is not a group gives
     * only itself.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

}
