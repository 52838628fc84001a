package nu.veldezo.event_core.feature.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import destinations.EventOnboardingAction
import directions.ConnectStartNumberDestination
import event.state.EventState
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.settleProfileTab
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import server.EventServer
import server.IdentityServer
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.waitFor
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class ProfileScreensTest {

    @Test
    fun profileTabShowsTheProfileFromTheServer() {
        server().use { server ->
            val (main, host) = startHome(server)
            val root = openProfileTab(main, host)
            assertTrue(textsOf(root).toString(), "E-mail: ana.ruiz@example.org" in textsOf(root) && "Followers: 1" in textsOf(root))
            assertTrue(server.received.contains("GET /v1/profile"))
        }
    }

    @Test
    fun connectingAStartNumberSendsItAndLinksTheParticipant() {
        server().use { server ->
            val (_, host) = startHome(server)
            // The directions of MainActivity's "connect start number" shortcut.
            host.navController.navigate(ConnectStartNumberDestination())
            val sheet = waitForFragment<ProfileStartNumberBottomSheetFragment>(host)
            field(sheet.requireView()).setText("1042")
            sheet.requireView().findViewById<View>(R.id.submit_button).performClick()
            waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
            waitFor { host.navController.currentDestination?.id != R.id.connect_start_number }
            assertEquals("1042", server.profileRoutes.settingsUpdates.last().getJSONObject("event_settings").getString("start_number"))
            assertEquals(501L, server.refresh.profile!!.getJSONObject("participant").getLong("id"))
        }
    }

    @Test
    fun aStartNumberNoParticipantCarriesShowsThatNoEventWasFound() {
        server().use { server ->
            val (_, host) = startHome(server)
            host.navController.navigate(ConnectStartNumberDestination())
            val sheet = waitForFragment<ProfileStartNumberBottomSheetFragment>(host)
            field(sheet.requireView()).setText("9999")
            sheet.requireView().findViewById<View>(R.id.submit_button).performClick()
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) {
                "No events found for this start number." in textsOf(sheet.requireView())
            }
            assertEquals(R.id.connect_start_number, host.navController.currentDestination?.id)
            assertTrue(server.refresh.profile!!.isNull("participant") || !server.refresh.profile!!.has("participant"))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileSetupShowsItsPagesAndTheRolePageSendsThePickedRole() {
        server().use { server ->
            withStartNumber(server)
            val (main, host) = startHome(server)
            openProfileTab(main, host)
            // The setup graph, by its id (the home's profiles row opens it too: theHomesProfileRowOpensTheProfileSetupForAProfileWithoutAParticipant).
            host.navController.navigate(R.id.profile_setup_graph)
            val setup = waitForFragment<ProfileSetupFragment>(host)
            val pager = setup.requireView().findViewById<ViewPager2>(R.id.vp_setup_pages)
            waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
            // Image, notifications, role and privacy: the profile has no avatar or role yet.
            assertEquals(4, pager.adapter!!.itemCount)
            for (step in 0 until 4) {
                if (pager.currentItem == 2) break
                setup.requireView().findViewById<View>(R.id.next_button).performClick()
                idle()
            }
            assertEquals(2, pager.currentItem)
            // The indicator marks the third of the four pages.
            assertEquals(listOf(2), markedPages(setup.requireView().findViewById(R.id.page_indicator), 4))
            val role = waitForFragment<ProfileSetupRoleFragment>(setup)
            role.requireView().findViewById<View>(R.id.role_participant).performClick()
            role.requireView().findViewById<View>(R.id.continue_btn).performClick()
            waitFor({ "${server.received}" }) { server.received.contains("PUT /v1/profile/settings") }
            assertEquals("PARTICIPANT", server.profileRoutes.settingsUpdates.last().getJSONObject("event_settings").getString("role"))
            waitFor({ "${pager.currentItem}" }) { pager.currentItem == 3 }
        }
    }

    @Test
    fun theHomesProfileRowOpensTheProfileSetupForAProfileWithoutAParticipant() {
        // The profile events' first event with live tracking too, so that its home shows the profiles row.
        val events = JSONArray(File("src/test/resources/server/profile_events.json").readText())
        events.getJSONObject(0).getJSONArray("features").put("live_tracking")
        val file = File.createTempFile("events", ".json").apply { deleteOnExit(); writeText(events.toString()) }
        EventServer().load(file).start().use { server ->
            server.refresh.load(File("src/test/resources/server/profile.json"))
            withStartNumber(server)
            val (main, host) = startHome(server)
            openProfileTab(main, host)
            openTab(main, R.id.main_navigation_home_entry)
            waitFor { (host.childFragmentManager.primaryNavigationFragment as? TimelineFragment)?.view?.findViewById<View>(R.id.liveTrackingView)?.isVisible == true }
            val row = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<ViewGroup>(R.id.liveTrackingView)
            waitFor({ "${textsOf(row)}" }) { "Ana Ruiz" in textsOf(row) }
            // The first-commit TimelineActionHandler (kind 3): a profile that links no participant opens the setup.
            (0 until row.childCount).map(row::getChildAt).first { "Ana Ruiz" in textsOf(it) }.performClick()
            val setup = waitForFragment<ProfileSetupFragment>(host)
            val pager = setup.requireView().findViewById<ViewPager2>(R.id.vp_setup_pages)
            waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
            assertEquals(R.id.profile_setup, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun selfieCreateProfileSheetSyncsTheDevicesProfileAndCloses() {
        server().use { server ->
            val (_, host) = startHome(server)
            // No built first-commit code opens this sheet; it is reached by its destination.
            host.navController.navigate(R.id.selfie_create_profile)
            val sheet = waitForFragment<SelfieCreateProfileBottomSheetFragment>(host)
            sheet.requireView().findViewById<View>(R.id.btn_confirm).performClick()
            waitFor({ "${server.received}" }) { server.received.contains("POST /v1/profile/sync") }
            waitFor { host.navController.currentDestination?.id != R.id.selfie_create_profile }
        }
    }

    @Test
    fun eventOnboardingPicksARoleThatTheProfileSetupThenSkips() {
        server().use { server ->
            withStartNumber(server)
            val (main, host) = startHome(server)
            openProfileTab(main, host)
            // The directions that MainActivity's onboarding prompt sends (MainActivityCallback 4).
            host.navController.navigate(EventOnboardingAction(false))
            val onboarding = waitForFragment<OnboardingRoleFragment>(host)
            val first = onboarding.requireView().findViewById<View>(R.id.role_participant)
            first.performClick()
            waitFor { first.isSelected }
            assertTrue(!onboarding.requireView().findViewById<View>(R.id.role_spectator).isSelected)
            onboarding.requireView().findViewById<View>(R.id.next_button).performClick()
            // A participant's next step is the profile setup; the picked role is kept, so it leaves out its role page.
            val setup = waitForFragment<ProfileSetupFragment>(host)
            val pager = setup.requireView().findViewById<ViewPager2>(R.id.vp_setup_pages)
            waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
            assertEquals(3, pager.adapter!!.itemCount)
        }
    }

    @Test
    fun aSignedInProfileIsLedThroughTheOnboardingOnceAndReachesTheHomeAgainAtTheNextStart() {
        server().use { server ->
            IdentityServer().start().use { identity ->
                signIn(identity, "ana@example.com", "secret12")
                // A profile that never went through the onboarding: its event settings carry no part.
                server.refresh.profile!!.remove("event_settings")
                val host = startOnboarding(server)
                // The home's next part, First, opens the create-profile page; its Continue leads to the name page.
                val page = waitForFragment<OnboardingCreateProfileFragment>(host).requireView()
                assertTrue("${textsOf(page)}", "Create your profile" in textsOf(page))
                page.findViewById<View>(R.id.btn_continue).performClick()
                waitFor { host.childFragmentManager.primaryNavigationFragment is OnboardingAnonymousNameFragment }
                host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.skip).performClick()
                waitFor { host.childFragmentManager.primaryNavigationFragment is OnboardingCreateProfileFragment }
                // Each page change reloads the profile; their answers land before the tap, as they would before a person's.
                settle()
                host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.update_body).performClick()
                waitFor({ "${host.navController.currentDestination} ${server.received}" }) { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
                // The stand-in keeps the part that the page sent as the profile's.
                assertEquals(1, server.refresh.profile!!.getJSONObject("event_settings").getInt("onboarded"))
                stillHome(host)
                launched!!.pause().stop().destroy()
                stillHome(startOnboarding(server))
            }
        }
    }

    private fun startOnboarding(server: EventServer): NavHostFragment {
        val controller = launchMain(server)
        launched = controller
        return awaitDestination(controller.get())
    }

    /** Runs the main looper for about a second, so that the answers under way land. */
    private fun settle() = repeat(40) { idle(); Thread.sleep(25) }

    /** The home shows, and no onboarding page opens over it. */
    private fun stillHome(host: NavHostFragment) {
        settle()
        assertTrue("${host.navController.currentDestination}", host.childFragmentManager.primaryNavigationFragment is TimelineFragment)
    }

    @Test
    fun profileQrSheetShowsTheStoredProfilesCode() {
        server().use { server ->
            val (main, host) = startHome(server)
            openProfileTab(main, host)
            // No built first-commit code opens this sheet; it is reached by its destination.
            host.navController.navigate(R.id.profile_qr)
            val sheet = waitForFragment<ProfileQrBottomSheetFragment>(host)
            val qr = sheet.requireView().findViewById<View>(R.id.qr)
            waitFor { qr.isVisible }
            assertTrue(sheet.requireView().findViewById<View>(R.id.share).isVisible)
            assertTrue(!sheet.requireView().findViewById<View>(R.id.progress).isVisible)
        }
    }

    private var launched: ActivityController<MainActivity>? = null

    /** Starts with no event selected, as a new process does (an earlier test may have chosen one). */
    @Before
    fun noEventSelected() {
        EventState.currentEvent.value = null
        // No role picked yet, as on a new install (the preferences object outlives a test).
        app.preferences.AppPreferences.preferences.edit().remove("profile_role").commit()
    }

    @After
    fun closeMain() {
        launched?.pause()?.stop()?.destroy()
    }

    /** Events with the profile feature, the participant Ana Ruiz (start number 1042) and her profile. */
    private fun server(): EventServer = EventServer().load(File("src/test/resources/server/profile_events.json")).start()
        .also { it.refresh.load(File("src/test/resources/server/profile.json")) }

    private fun startHome(server: EventServer): Pair<MainActivity, NavHostFragment> {
        val controller = launchMain(server)
        launched = controller
        val host = awaitDestination(controller.get())
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        return controller.get() to host
    }

    /** Taps the profile tab and waits until it shows the profile that the server holds. */
    private fun openProfileTab(main: MainActivity, host: NavHostFragment): View {
        openTab(main, R.id.main_navigation_profile_entry)
        waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitFor({ "${textsOf(root)}" }) { "Name: Ana Ruiz" in textsOf(root) }
        settleProfileTab()
        return root
    }

    /**
     * The profile has a start number, so the setup leaves out its start number page (that page
     * loads its shake animation by a numeric id that this build's resources cannot pin).
     */
    private fun withStartNumber(server: EventServer) {
        server.refresh.profile!!.put("event_settings", JSONObject().put("onboarded", 2).put("general", false).put("live_tracking", false).put("start_number", "1042"))
    }

    private fun field(view: View): EditText = all(view).filterIsInstance<EditText>().first()

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private inline fun <reified T : Fragment> waitForFragment(host: Fragment): T {
        waitFor { host.childFragmentManager.fragments.any { it is T && it.view != null } }
        return host.childFragmentManager.fragments.first { it is T } as T
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The pages of [pages] over whose middle the [indicator] draws its marker, not its grey track. */
    private fun markedPages(indicator: View, pages: Int): List<Int> {
        val shot = Bitmap.createBitmap(indicator.width, indicator.height, Bitmap.Config.ARGB_8888)
        indicator.draw(Canvas(shot))
        val grey = indicator.context.getColor(R.color.grey)
        return (0 until pages).filter { shot.getPixel(indicator.width * (2 * it + 1) / (2 * pages), indicator.height / 2) != grey }
    }

}
