/*
 * Robolectric tests that walk the profile setup pager page by page against a local EventServer.
 * They check the body each choice sends, what the server then stores, and which pages the profile
 * and event features put in the pager. Each test builds a server from fixtures, optionally adding
 * a feature to the first event through a temp file. openSetup then opens the profile tab and
 * navigates to the setup graph. It asserts the page count, which depends on the profile: an extra
 * start-number page when none is set, and GPS and live-tracking pages with gps_tracking. The last
 * test signs in through an IdentityServer and checks the global profile's event list. Tokens are
 * removed before and after each test, so sign-in state never carries over.
 */
package nu.veldezo.event_core.feature.profile

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.preferences.AppPreferences
import com.google.common.util.concurrent.b_2
import event.state.EventState
import java.io.File
import java.time.Duration
import java.time.Instant
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openScreens
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.waitFor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.EventServer
import server.IdentityServer
import nu.veldezo.eventapp.textsOf

/** The profile setup's pages as the user goes through them, what each choice sends, and the global profile's events. */
@RunWith(AppProcess::class)
class ProfileSetupChoicesTest {

    @Test
    fun eachSetupPageSendsItsChoiceAndTheLastStepSharesTheProfile() {
        server().use { server ->
            server.refresh.profile!!.put("pincode", "4711")
            val (setup, pager) = openSetup(server)
            // Notifications (page 1): both channels on, the user switches live tracking off.
            while (pager.currentItem < 1) next(setup)
            val notifications = waitForFragment<ProfileSetupNotificationsFragment>(setup)
            // Picks the visible row whose label reads Live tracking; the row holds both the label
            // and its switch.
            val liveTracking = all(notifications.requireView()).first { it.isShown && it.findViewById<TextView>(R.id.textView)?.text == "Live tracking" }
            // Only shown labels, in view order, are compared, so hidden rows do not count.
            assertEquals(listOf("General", "Live tracking"), all(notifications.requireView()).filter { it.id == R.id.textView && it.isShown }.flatMap { textsOf(it) })
            tap(liveTracking.findViewById(R.id.switchView))
            tap(notifications.requireView().findViewById(R.id.continue_btn))
            waitFor({ "${server.profileRoutes.settingsUpdates}" }) { server.profileRoutes.settingsUpdates.isNotEmpty() }
            // The request uses general_updates and live_tracking_updates as keys; one switch tap
            // should turn off only live tracking.
            val sent = server.profileRoutes.settingsUpdates.last().getJSONObject("event_settings")
            assertTrue(sent.getBoolean("general_updates"))
            assertFalse(sent.getBoolean("live_tracking_updates"))
            // The server's stored profile must also hold the sent value, not just the request log.
            assertTrue(server.refresh.profile!!.getJSONObject("event_settings").getBoolean("general_updates"))
            // Role (page 2): a supporter.
            waitFor({ "${pager.currentItem}" }) { pager.currentItem == 2 }
            val role = waitForFragment<ProfileSetupRoleFragment>(setup)
            // textsOf lists texts in view order, the button's label included.
            assertEquals(listOf("Participant", "Supporter", "Volunteer", "Next"), textsOf(role.requireView()))
            // The view with id role_spectator is the one expected to produce SUPPORTER below.
            tap(role.requireView().findViewById(R.id.role_spectator))
            tap(role.requireView().findViewById(R.id.continue_btn))
            // Two updates so far: one from the notifications page, one from the role page.
            waitFor({ "${server.profileRoutes.settingsUpdates}" }) { server.profileRoutes.settingsUpdates.size == 2 }
            assertEquals("SUPPORTER", server.refresh.profile!!.getJSONObject("event_settings").getString("role"))
            // Privacy (page 3, the last): maybe later keeps the profile public, continue ends the setup.
            waitFor({ "${pager.currentItem}" }) { pager.currentItem == 3 }
            val privacy = waitForFragment<ProfileSetupPrivacyFragment>(setup)
            privacy.requireView().findViewById<View>(R.id.maybe_later).performClick()
            // The privacy update is told apart from the earlier event_settings updates by its
            // is_private key.
            waitFor({ "${server.profileRoutes.settingsUpdates}" }) { server.profileRoutes.settingsUpdates.any { it.has("is_private") } }
            assertFalse(server.refresh.profile!!.getBoolean("is_private"))
            privacy.requireView().findViewById<View>(R.id.continue_btn).performClick()
            // The share page is looked up under host, not under setup, because finishing the setup
            // navigates away from the pager.
            val share = waitForFragment<ProfileSetupShareProfileFragment>(host)
            share.requireView().findViewById<View>(R.id.continue_btn).performClick()
            val started = mutableListOf<Intent>()
            waitFor({ "$started" }) {
                // nextStartedActivity removes each intent it returns and yields null when none are
                // left, which ends the sequence. Intents are collected across polls so none are
                // lost.
                generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { started += it }
                started.any { it.action == Intent.ACTION_CHOOSER }
            }
            // The chooser wraps the actual send intent in its EXTRA_INTENT extra.
            val shared = started.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("4711"))
        }
    }

    @Test
    fun enablingPrivacyMakesTheProfilePrivateAtTheServer() {
        server().use { server ->
            val (setup, pager) = openSetup(server)
            // Steps to the last page, whatever the count, which is the privacy page.
            while (pager.currentItem < pager.adapter!!.itemCount - 1) next(setup)
            val privacy = waitForFragment<ProfileSetupPrivacyFragment>(setup)
            privacy.requireView().findViewById<View>(R.id.enable_privacy).performClick()
            waitFor({ "${server.profileRoutes.settingsUpdates}" }) { server.profileRoutes.settingsUpdates.any { it.has("is_private") } }
            // Uses the latest update that has the key, in case several were sent.
            assertTrue(server.profileRoutes.settingsUpdates.last { it.has("is_private") }.getBoolean("is_private"))
            assertTrue(server.refresh.profile!!.getBoolean("is_private"))
        }
    }

    @Test
    fun aProfileWithoutAStartNumberLinksTheOneTypedOnTheStartNumberPage() {
        server().use { server ->
            server.refresh.profile!!.getJSONObject("event_settings").remove("start_number")
            val (setup, pager) = openSetup(server, pages = 5)
            // Image, notifications, role, start number, privacy.
            while (pager.currentItem < 3) next(setup)
            val page = waitForFragment<ProfileSetupStartNumberFragment>(setup)
            all(page.requireView()).filterIsInstance<EditText>().first().setText("1042")
            val next = page.requireView().findViewById<View>(R.id.continue_btn)
            // Continue enables only once the text is not blank, so the click waits for it.
            waitFor { next.isEnabled }
            next.performClick()
            waitFor({ "${server.profileRoutes.settingsUpdates}" }) { server.profileRoutes.settingsUpdates.isNotEmpty() }
            assertEquals("1042", server.profileRoutes.settingsUpdates.last().getJSONObject("event_settings").getString("start_number"))
            // Participant 501 is now linked on the stored profile, found through the typed start
            // number.
            assertEquals(501L, server.refresh.profile!!.getJSONObject("participant").getLong("id"))
            // After the start-number page the pager moves on to privacy at index 4.
            waitFor({ "${pager.currentItem}" }) { pager.currentItem == 4 }
        }
    }

    @Test
    fun withGpsTrackingTheGpsPageWaitsForLocationThenTheLiveTrackingPageEndsTheSetup() {
        // The gps_tracking feature adds the GPS and live-tracking pages, giving 6.
        server("gps_tracking").use { server ->
            // Image, notifications, role, GPS, live tracking (the first-commit pager's GPS pages) and privacy.
            val (setup, pager) = openSetup(server, pages = 6)
            while (pager.currentItem < 3) next(setup)
            waitForFragment<ProfileSetupGpsFragment>(setup)
            // Even after 200 ms the pager stays on page 3, because location is neither enabled nor
            // permitted yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals(3, pager.currentItem)
            // Location turned on and allowed; back on the page, it reads both again and moves on.
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            // Pausing and resuming the last opened screen makes the page re-read permission and
            // location state in its resume path.
            openScreens.last().pause().resume()
            waitFor({ "${pager.currentItem}" }) { pager.currentItem == 4 }
            waitForFragment<ProfileSetupLiveTrackingFragment>(setup).requireView().findViewById<View>(R.id.button_done).performClick()
            // Done on the live-tracking page should lead on to the share page.
            waitForFragment<ProfileSetupShareProfileFragment>(host)
        }
    }

    @Test
    fun theGpsPageAsksForFineAndApproximateLocationTogether() {
        server("gps_tracking").use { server ->
            val (setup, pager) = openSetup(server, pages = 6)
            while (pager.currentItem < 3) next(setup)
            val gps = waitForFragment<ProfileSetupGpsFragment>(setup)
            // Location is on; back on the page, it reads that again and its button asks for the permission.
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            // Only location is enabled here, without a permission grant, so the button still has
            // to request permission.
            openScreens.last().pause().resume()
            tap(gps.requireView().findViewById(R.id.button_enable_gps))
            shadowOf(Looper.getMainLooper()).idle()
            val asked = shadowOf(openScreens.last().get()).lastRequestedPermission
            // Both permissions must come in one request, fine first and approximate second.
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
        }
    }

    @Test
    fun continuingWithoutPickingARoleSendsNothingAndMovesOn() {
        server().use { server ->
            val (setup, pager) = openSetup(server)
            while (pager.currentItem < 2) next(setup)
            val role = waitForFragment<ProfileSetupRoleFragment>(setup)
            role.requireView().findViewById<View>(R.id.continue_btn).performClick()
            // Continue without a role still advances to the next page.
            waitFor({ "${pager.currentItem}" }) { pager.currentItem == 3 }
            assertTrue(server.profileRoutes.settingsUpdates.isEmpty())
        }
    }

    @Test
    fun theGlobalProfileListsTheUsersEventsAndNoEmptyNote() {
        server().use { server ->
            IdentityServer().start().use { identity ->
                System.setProperty("app.server.api.identity.example", identity.origin)
                // The profile links participant 501, who started an hour ago in the Harbour City Marathon.
                val participant = server.refresh.participants.getValue(501L)
                    .put("event", JSONObject().put("id", 1201).put("name", "Harbour City Marathon"))
                    .put("start", Instant.now().minusSeconds(3600).toString())
                // Links the edited participant on the profile the app will fetch.
                server.refresh.profile!!.put("participant", participant)
                signIn(identity, "ana.ruiz@example.org", "secret12")
                // The activity is kept so openTab can be called on it directly.
                val main = startHome(server)
                openTab(main, R.id.main_navigation_profile_entry)
                waitFor { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
                val tab = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
                // The global profile is a child of the profile tab, not of the navigation host.
                val global = waitForFragment<GlobalProfileFragment>(tab)
                val view = global.requireView()
                val events = view.findViewById<RecyclerView>(R.id.global_events)
                // Exactly one row: the linked participant's event.
                waitFor({ "${events.adapter?.itemCount}" }) { events.adapter?.itemCount == 1 }
                // The list container must be visible while the empty note stays gone.
                waitFor({ "${server.received}" }) { view.findViewById<View>(R.id.global_events_container).visibility == View.VISIBLE }
                waitFor { view.findViewById<View>(R.id.global_events_empty).visibility == View.GONE }
            }
        }
    }

    private lateinit var host: NavHostFragment

    @Before
    fun freshInstall() {
        EventState.currentEvent.value = null
        AppPreferences.preferences.edit().remove("profile_role").remove("anonymous_name").commit()
        b_2.a.edit().remove("token").commit()
    }

    @After
    fun signOut() {
        b_2.a.edit().remove("token").commit()
    }

    /** Events with the profile feature, the participant Ana Ruiz (start number 1042) and her profile, which has a start number. */
    private fun server(feature: String? = null): EventServer = EventServer().load(events(feature)).start().also {
        it.refresh.load(File("src/test/resources/server/profile.json"))
        it.refresh.profile!!.put("is_private", false)
            .put("event_settings", JSONObject().put("onboarded", 2).put("general", false).put("live_tracking", false).put("start_number", "1042"))
    }

    /** The profile events, the first with [feature] too. */
    private fun events(feature: String?): File {
        val file = File("src/test/resources/server/profile_events.json")
        if (feature == null) return file
        // The feature is added to the first event's features array. The result goes to a temp file
        // deleted on exit, so the shared fixture on disk stays unchanged.
        val events = JSONArray(file.readText()).apply { getJSONObject(0).getJSONArray("features").put(feature) }
        return File.createTempFile("events", ".json").apply { deleteOnExit(); writeText(events.toString()) }
    }

    private fun startHome(server: EventServer): MainActivity {
        // Returns the activity so callers can pass it to openTab.
        val main = launchMain(server).get()
        host = awaitDestination(main)
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        return main
    }

    /** The profile tab stores the server's profile; the setup is then opened by its graph's id (the home's profiles row opens it too: ProfileScreensTest). */
    private fun openSetup(server: EventServer, pages: Int = 4): Pair<ProfileSetupFragment, ViewPager2> {
        val main = startHome(server)
        openTab(main, R.id.main_navigation_profile_entry)
        waitFor { host.childFragmentManager.primaryNavigationFragment is ProfileFragment && "Name: Ana Ruiz" in textsOf(host.childFragmentManager.primaryNavigationFragment!!.requireView()) }
        settleProfileTab()
        host.navController.navigate(R.id.profile_setup_graph)
        val setup = waitForFragment<ProfileSetupFragment>(host)
        val pager = setup.requireView().findViewById<ViewPager2>(R.id.vp_setup_pages)
        // Waits for any pages, then asserts the exact count, so a wrong count fails with a clear
        // mismatch instead of a timeout.
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
        // Image, notifications, role (start number) and privacy: the profile has no avatar or role yet.
        assertEquals(pages, pager.adapter!!.itemCount)
        return setup to pager
    }

    private fun next(setup: ProfileSetupFragment) {
        setup.requireView().findViewById<View>(R.id.next_button).performClick()
        // Advances the main looper 50 ms so the pager's page change settles before the next
        // lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private inline fun <reified T : Fragment> waitForFragment(parent: Fragment): T {
        waitFor({ "${parent.childFragmentManager.fragments}" }) { parent.childFragmentManager.fragments.any { it is T && it.view != null } }
        return parent.childFragmentManager.fragments.first { it is T } as T
    }

    /** Taps [view], which must show. */
    private fun tap(view: View) {
        // Fails at once if the view is not shown, since performClick would otherwise succeed on a
        // hidden view.
        assertTrue(view.isShown)
        view.performClick()
    }

    /**
     * Pre-order walk over a view and all its descendants, root included.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

}
